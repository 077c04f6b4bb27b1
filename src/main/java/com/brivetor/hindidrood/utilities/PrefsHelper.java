/*
 * Holds one process-wide SharedPreferences reference. init swaps in the default preferences for
 * the given context on each call, and putInt writes through apply.
 */
package com.brivetor.hindidrood.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's SharedPreferences, set up by ParentActivity.onCreate.
 */
public class PrefsHelper {

	/**
	 * Created eagerly, but prefs stays null until init runs, so init must come before putInt.
	 */
	private static final PrefsHelper INSTANCE = new PrefsHelper();
	private SharedPreferences prefs;

	public static void init(Context context) {
		INSTANCE.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static PrefsHelper getInstance() {
		return INSTANCE;
	}

	public void putInt(String key, int value) {
		// apply updates memory at once and writes to disk in the background, so a read right after
		// sees the value.
		prefs.edit().putInt(key, value).apply();
	}
}
