/*
 * Robolectric tests of the grid home screen over a "pages" asset folder of twelve images. JUnit
 * builds a new instance per test, so each test gets a freshly set-up activity. The helpers drain
 * the main looper and pull the next started intent from the shadow, so each assertion checks one
 * launch. The tests cover grid cells and a tap, the go-to-page dialog with valid and invalid
 * numbers, rate and share logging and intents, and the back button's quit confirmation.
 */
package com.brivetor.hindidrood.activities.imagesGrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.brivetor.hindidrood.activities.ParentActivity;
import com.brivetor.hindidrood.activities.imagesViewPager.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import urdu.punjabi.naats.tahateyaseen.R;

@RunWith(RobolectricTestRunner.class)
public class ImagesGridActivtiyTest {

	/**
	 * The package id that both store links must contain.
	 */
	private static final String APP_ID = "id=urdu.punjabi.naats.tahateyaseen";
	/**
	 * setupActivity runs create, start and resume, so the grid and its adapter exist when a test
	 * starts.
	 */
	private final ImagesGridActivtiy activity = Robolectric.setupActivity(ImagesGridActivtiy.class);

	private static void idle() {
		// Runs posted tasks, such as dialog dismissal, before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextStarted() {
		// Takes the intent off the shadow's queue, so a second call returns the next launch or
		// null.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertStartsViewer(int position) {
		Intent intent = nextStarted();
		assertEquals(ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		// The -1 default makes a missing position extra fail the check.
		assertEquals(position, intent.getIntExtra("position", -1));
		assertEquals("pages", intent.getStringExtra("Folder"));
	}

	@Test
	public void gridShowsTwelvePagesAndTapOpensViewer() {
		GridView grid = activity.findViewById(R.id.home_gridview);
		ListAdapter adapter = grid.getAdapter();
		// One cell per asset; a non-null drawable in every cell shows each asset was decoded.
		assertEquals(12, adapter.getCount());
		for (int k = 0; k < 12; k++) {
			assertNotNull(((ImageView) adapter.getView(k, null, grid)).getDrawable());
		}
		// Cell 4 is the fifth image, and the viewer must receive the same zero-based index.
		adapter.getView(4, null, grid).performClick();
		assertStartsViewer(4);
	}

	private void enterPage(String page) {
		// Opens the go-to-page dialog through the activity's handler; ShadowAlertDialog then
		// returns that dialog.
		activity.gotoPageNumber(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(page);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets work posted by the click, such as a Toast or a launch, run before asserting.
		idle();
	}

	@Test
	public void goToPageOpensViewerAtThatPage() {
		enterPage("7");
		// Typing 7 opens position 6, and typing 12, the last page, opens 11.
		assertStartsViewer(6);
		enterPage("12");
		assertStartsViewer(11);
	}

	@Test
	public void goToPageRejectsEmptyAndOutOfRange() {
		// An empty entry, 0 and 13 all fall outside 1..12; each must start nothing and show the
		// range message.
		for (String page : new String[] {"", "0", "13"}) {
			// Reset so the Toast checked comes from this round, not the previous one.
			ShadowToast.reset();
			enterPage(page);
			assertNull(nextStarted());
			// The Toast text is the prompt plus " 1 - 12", the same string the dialog shows.
			assertEquals(activity.getString(R.string.pleaseEnterPageNoBetween) + " 1 - 12", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void rateLogsAndOpensMarketPage() {
		activity.rateApp(null);
		// The first log under TAG in this test must be "Rate".
		assertEquals("Rate", ShadowLog.getLogsForTag(ParentActivity.TAG).get(0).msg);
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?" + APP_ID, intent.getDataString());
	}

	@Test
	public void shareLogsAndOffersAppLink() {
		activity.shareApp(null);
		assertEquals("Share", ShadowLog.getLogsForTag(ParentActivity.TAG).get(0).msg);
		// The started intent is the chooser; the send intent sits inside it under EXTRA_INTENT.
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?" + APP_ID));
	}

	@Test
	public void backAsksBeforeQuitting() {
		// Back must not finish at once but show a confirmation dialog.
		activity.onBackPressed();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Checks two things at once: pressing No closed the dialog, and the activity is still
		// running.
		assertFalse(dialog.isShowing() || activity.isFinishing());
		activity.onBackPressed();
		idle();
		// A second back press shows a new dialog, and Yes finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}
}
