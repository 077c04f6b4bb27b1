/*
 * Shows the pages of one asset folder as a grid and acts as the grid's click listener. onCreate
 * calls loadGrid, which reads the folder name from a string resource into the folder field. A tap
 * then opens ViewPagerActivity at the tapped position with that same folder. The back key shows an
 * exit dialog instead of closing the activity.
 */
package com.brivetor.hindidrood.activities.imagesGrid;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.brivetor.hindidrood.models.GridItem;
import com.brivetor.hindidrood.activities.ParentActivity;
import com.brivetor.hindidrood.activities.imagesViewPager.ViewPagerActivity;
import com.brivetor.hindidrood.activities.moreApps.MoreAppsActivity;
import com.brivetor.hindidrood.adapters.ImageGridAdapter;
import com.brivetor.hindidrood.utilities.ExitDialogFragment;

import java.io.IOException;
import java.util.ArrayList;

import urdu.punjabi.naats.tahateyaseen.R;

public class ImagesGridActivtiy extends ParentActivity implements ImageClickListener {

	/**
	 * Holds "" until loadGrid reads the resource; onImageClick and gotoPageNumber pass whatever it
	 * holds at that moment.
	 */
	private String folder = "";

	// Images are named 1.png, 2.png, ... up to the number of files in the folder
	private String[] listImageNames(String folder) {
		try {
			// Only the entry count is used, not the listed file names, so a folder of 12 files
			// gives "1.png" to "12.png".
			String[] files = getAssets().list(folder);
			if (!(files == null || files.length <= 0)) {
				String[] strings = new String[files.length];
				int loop = 0;
				while (loop < files.length) {
					strings[loop] = (loop + 1) + ".png";
					loop++;
				}
				return strings;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when the folder is empty or listing fails, and callers treat null as having no
		// images.
		return null;
	}

	private void loadGrid() {
		try {
			folder = getResources().getString(R.string.string_folder);
			GridView mGrid = findViewById(R.id.home_gridview);
			ArrayList<GridItem> arrayList = new ArrayList<GridItem>();
			String[] imageNames = listImageNames(folder);
			// With no names no adapter is set, so the grid stays empty rather than failing.
			if (imageNames != null) {
				for (String imageName : imageNames) {
					GridItem mItem = new GridItem();
					mItem.setName(imageName);
					arrayList.add(mItem);
				}
				// This activity is passed for both of the first two arguments, and the folder is
				// passed so the adapter can look in the same asset folder.
				ImageGridAdapter mAdapter = new ImageGridAdapter(this, this, arrayList, folder);
				mGrid.setAdapter(mAdapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showExitDialog() {
		try {
			ExitDialogFragment dialogFragment = new ExitDialogFragment();
			FragmentManager fm = getFragmentManager();
			Bundle args = new Bundle();
			dialogFragment.setArguments(args);
			dialogFragment.setCancelable(true);
			dialogFragment.show(fm, "Quit app");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onImageClick(GridItem item, int position) {
		Intent intent = new Intent(this, ViewPagerActivity.class);

		// These keys must match the ones ViewPagerActivity reads with getIntExtra("position", 0)
		// and getStringExtra("Folder").
		intent.putExtra("position", position);
		intent.putExtra("Folder", folder);
		startActivity(intent);
	}

	/**
	 * The View parameter fits the layout onClick signature; the dialog is given the folder that
	 * loadGrid set.
	 */
	public void gotoPageNumber(View view) {
		showPageNumberDialog(getString(R.string.pleaseEnterPageNoBetween), null, folder);
	}

	public void moreApps(View v) {
		startActivity(new Intent(this, MoreAppsActivity.class));
	}

	/**
	 * Back does not finish here; any exit goes through the dialog.
	 */
	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_grid_activity);

		// Runs after setContentView because it looks up the grid view in that layout.
		loadGrid();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	public void rateApp(View v) {
		trackAction(getString(R.string.rateApp));
		rateApplication();
	}

	public void shareApp(View v) {
		trackAction(getString(R.string.share));
		shareApplication();
	}
}
