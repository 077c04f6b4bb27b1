/*
 * Robolectric tests of the promo list. One test runs a local HTTP server on the port of
 * R.string.promo_feed_url and answers from files under stubs/promo. The other starts no server, so
 * the feed request fails. load creates the activity and polls until the worker thread has posted
 * either an adapter or a Toast.
 */
package com.brivetor.hindidrood.activities.moreApps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import urdu.punjabi.naats.tahateyaseen.R;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

	private MoreAppsActivity activity;

	/** Waits for the feed download to end in a list or a Toast. */
	private ListView load() throws InterruptedException {
		activity = Robolectric.setupActivity(MoreAppsActivity.class);
		// The activity's content is a bare ListView, so it is the first child of
		// android.R.id.content.
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Polls up to 200 times at 25 ms, about five seconds, idling the main looper each time so
		// tasks posted with runOnUiThread actually run.
		for (int i = 0; i < 200 && list.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	@Test
	public void listsServedPromosAndOpensStoreLink() throws Exception {
		// The server binds to the port named in the feed URL, so the activity's own request
		// reaches it.
		int port = new URL(RuntimeEnvironment.getApplication().getString(R.string.promo_feed_url)).getPort();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			// The request path is resolved under stubs/promo, so any URL on this host is answered
			// with the matching file.
			byte[] body = Files.readAllBytes(Paths.get("stubs/promo", exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			ListView list = load();
			String[] rows = {"Star Notes\nNotes by colour.", "Word Garden\nA word puzzle.", "Tide Clock\nTide times."};
			// Three promos give three rows, each "title\nmessage" with an icon in the left
			// compound drawable slot.
			assertEquals(3, list.getAdapter().getCount());
			for (int i = 0; i < 3; i++) {
				TextView row = (TextView) list.getAdapter().getView(i, null, list);
				assertEquals(rows[i], row.getText().toString());
				assertNotNull(row.getCompoundDrawables()[0]);
			}
			// Row 1 is the second promo; its store link must become the data of the started view
			// intent.
			list.performItemClick(null, 1, 1);
			assertEquals("market://details?id=example.promo.words", shadowOf(activity).getNextStartedActivity().getDataString());
		} finally {
			// Stopped with no delay even when an assertion fails, so the port is freed.
			server.stop(0);
		}
	}

	@Test
	public void saysSoWhenFeedCannotBeLoaded() throws Exception {
		// With nothing listening, the worker's catch runs: no adapter is set and the failure Toast
		// appears.
		assertNull(load().getAdapter());
		assertEquals("The apps list could not be loaded", ShadowToast.getTextOfLatestToast());
	}
}
