/*
 * Robolectric tests of the page viewer, each started with Folder set to "pages". start builds the
 * activity from the given intent and runs it through setup. The tests check the starting page and
 * the image drawn there, when the interstitial is loaded and shown as pages turn, and what back
 * stores before finishing.
 */
package com.brivetor.hindidrood.activities.imagesViewPager;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import urdu.punjabi.naats.tahateyaseen.R;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {

	private static ViewPagerActivity start(Intent intent) {
		// Every test adds the same folder, so only the position extra varies.
		return Robolectric.buildActivity(ViewPagerActivity.class, intent.putExtra("Folder", "pages")).setup().get();
	}

	private static ViewPager pager(ViewPagerActivity activity) {
		return activity.findViewById(R.id.view_pager);
	}

	@Test
	public void opensOnGivenPageOfTwelve() throws Exception {
		ViewPager pager = pager(start(new Intent().putExtra("position", 3)));
		assertEquals(12, pager.getAdapter().getCount());
		assertEquals(3, pager.getCurrentItem());
		// Asset 4.png is expected at position 3, so file numbers run one ahead of positions; its
		// corner pixel is the reference.
		int page4 = BitmapFactory.decodeStream(pager.getContext().getAssets().open("pages/4.png")).getPixel(0, 0);
		ImageView shown = null;
		// The child whose left edge equals the pager's scroll offset is the page on screen; the
		// others are preloaded neighbours.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				shown = (ImageView) pager.getChildAt(i);
			}
		}
		assertEquals(page4, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0));
		// Without a position extra the viewer opens on the first page.
		assertEquals(0, pager(start(new Intent())).getCurrentItem());
	}

	@Test
	public void interstitialOnEveryFifthPage() throws Exception {
		ViewPagerActivity activity = start(new Intent());
		// The ad field is replaced by a Mockito spy through reflection, so the real methods still
		// run and their calls can be counted.
		Field field = ViewPagerActivity.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		InterstitialAd ad = spy((InterstitialAd) field.get(activity));
		field.set(activity, ad);
		for (int page : new int[] {1, 0, 4, 5, 6, 9, 10}) {
			pager(activity).setCurrentItem(page);
			// Counts are cumulative over the walk: 1, 0 and 4 trigger nothing, 5 loads once, 6 and
			// 9 add nothing, and 10 loads again and shows once.
			verify(ad, times(page < 5 ? 0 : page < 10 ? 1 : 2)).loadAd(any());
			verify(ad, times(page < 10 ? 0 : 1)).show();
		}
	}

	@Test
	public void backStoresPageAndFinishes() {
		ViewPagerActivity activity = start(new Intent().putExtra("position", 7));
		activity.onBackPressed();
		// Back must store the current zero-based page under READING_NOW in the default
		// preferences; the -1 default makes a missing write fail.
		assertEquals(7, PreferenceManager.getDefaultSharedPreferences(activity).getInt("READING_NOW", -1));
		assertTrue(activity.isFinishing());
	}
}
