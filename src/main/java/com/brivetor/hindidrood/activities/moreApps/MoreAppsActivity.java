/*
 * Shows promoted apps loaded from a JSON feed. onCreate puts an empty ListView on screen and
 * starts a worker thread that runs run(). The worker parses the feed with Gson, downloads each
 * promo image one after another, then posts showPromos to the UI thread with the promos and a
 * bitmap array of the same length. Any exception along the way posts a long Toast instead and
 * leaves the list without an adapter. Tapping a row opens that promo's store link in a view
 * intent.
 */
package com.brivetor.hindidrood.activities.moreApps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivetor.hindidrood.activities.ParentActivity;
import com.brivetor.hindidrood.models.PromoList;
import com.brivetor.hindidrood.models.PromoList.Promo;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

import urdu.punjabi.naats.tahateyaseen.R;

/**
 * Lists the promos of the feed at R.string.promo_feed_url; a tap opens the promo's store link.
 */
public class MoreAppsActivity extends ParentActivity implements Runnable {

	/**
	 * Set in onCreate before the worker starts; only showPromos, on the UI thread, gives it an
	 * adapter.
	 */
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		setContentView(list);
		// Network calls are not allowed on the main thread, so the activity itself is the worker's
		// Runnable.
		new Thread(this).start();
	}

	/** Downloads the feed and its images off the main thread. */
	@Override
	public void run() {
		try {
			InputStreamReader reader = new InputStreamReader(new URL(getString(R.string.promo_feed_url)).openStream());
			final List<Promo> promos = new Gson().fromJson(reader, PromoList.class).getItems();
			reader.close();
			// images[i] belongs to promos.get(i); the adapter and the click handler rely on that
			// index pairing.
			final Bitmap[] images = new Bitmap[promos.size()];
			for (int i = 0; i < images.length; i++) {
				// A single failed image download aborts the whole list through the catch below.
				InputStream is = new URL(promos.get(i).getImageLink()).openStream();
				images[i] = BitmapFactory.decodeStream(is);
				is.close();
			}
			// Views may only be touched on the UI thread, so the finished data is handed over
			// there.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showPromos(promos, images);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MoreAppsActivity.this, R.string.promo_feed_failed, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	private void showPromos(final List<Promo> promos, final Bitmap[] images) {
		list.setAdapter(new ArrayAdapter<Promo>(this, android.R.layout.simple_list_item_1, promos) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The stock row from simple_list_item_1 is a TextView; its text becomes title,
				// newline, message, e.g. "Star Notes\nNotes by colour.".
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setText(promos.get(position).getTitle() + "\n" + promos.get(position).getMessage());
				// The icon is drawn left of the text at the bitmap's own size.
				row.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), images[position]), null, null, null);
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same promos list the adapter shows.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promos.get(position).getStoreLink())));
			}
		});
	}
}
