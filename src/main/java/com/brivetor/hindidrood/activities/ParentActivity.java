/*
 * Subclasses that call super.onCreate get PrefsHelper pointed at this context before anything else
 * runs, so later PrefsHelper.getInstance().putInt calls have preferences to write to. trackAction
 * writes to logcat under TAG. The rate and share helpers build store intents from the package
 * name. showPageNumberDialog counts the assets in a folder, checks the typed number against that
 * count, and opens ViewPagerActivity with a zero-based position and the folder name.
 */
package com.brivetor.hindidrood.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.brivetor.hindidrood.activities.imagesViewPager.ViewPagerActivity;
import com.brivetor.hindidrood.utilities.PrefsHelper;

import java.io.IOException;

import urdu.punjabi.naats.tahateyaseen.R;

/**
 * Base of the app's activities: go-to-page dialog, rate, share and action tracking.
 */
public class ParentActivity extends Activity {

	/**
	 * Log tag used by trackAction; the tests read logs back under this same constant.
	 */
	public static final String TAG = "HindiDrood";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the shared preferences reference on every activity creation; putInt needs at
		// least one such call first.
		PrefsHelper.init(this);
	}

	public void trackAction(String action) {
		Log.i(TAG, action);
	}

	public void rateApplication() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	public void shareApplication() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
				+ " https://play.google.com/store/apps/details?id=" + getPackageName());
		// The chooser wraps the send intent, so the started intent carries it under EXTRA_INTENT.
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}

	/** Asks for a page from 1 to the number of images in folder and opens the viewer there. */
	public void showPageNumberDialog(String message, String title, final String folder) {
		// Stays 0 if listing fails, so lastPage is 0 and every entry is then rejected.
		int pages = 0;
		try {
			pages = getAssets().list(folder).length;
		} catch (IOException e) {
			e.printStackTrace();
		}
		final int lastPage = pages;
		// With 12 files this gives message + " 1 - 12", used both as the dialog text and as the
		// rejection Toast.
		final String range = message + " 1 - " + lastPage;
		final EditText input = new EditText(this);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		new AlertDialog.Builder(this).setTitle(title).setMessage(range).setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Empty, non-numeric or too-large text leaves 0, which fails the range
						// check like any value outside 1..lastPage.
						int page = 0;
						try {
							page = Integer.parseInt(input.getText().toString());
						} catch (NumberFormatException e) {
						}
						if (page < 1 || page > lastPage) {
							Toast.makeText(ParentActivity.this, range, Toast.LENGTH_SHORT).show();
							return;
						}
						Intent intent = new Intent(ParentActivity.this, ViewPagerActivity.class);
						// Viewer positions are zero-based: typing 7 opens position 6.
						intent.putExtra("position", page - 1);
						// The key is "Folder" with a capital F, the same spelling the viewer tests
						// pass.
						intent.putExtra("Folder", folder);
						startActivity(intent);
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
