/*
 * Feeds a grid with images read straight from the app's assets. Each getView call builds a new
 * ImageView, opens folder/name for the item at that position and decodes it into a drawable. It
 * then wires a click that reports the item and its index to the listener. Item ids are simply the
 * positions.
 */
package com.brivetor.hindidrood.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivetor.hindidrood.activities.imagesGrid.ImageClickListener;
import com.brivetor.hindidrood.models.GridItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One cell per item, showing the asset image folder/name; a tap goes to the listener.
 */
public class ImageGridAdapter extends BaseAdapter {

	private final Context context;
	private final ImageClickListener listener;
	private final ArrayList<GridItem> items;
	private final String folder;

	public ImageGridAdapter(Context context, ImageClickListener listener, ArrayList<GridItem> items, String folder) {
		this.context = context;
		this.listener = listener;
		this.items = items;
		this.folder = folder;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call opens and decodes the asset again.
		ImageView cell = new ImageView(context);
		try {
			// For example, folder "pages" and item name "4.png" open pages/4.png.
			InputStream is = context.getAssets().open(folder + "/" + items.get(position).getName());
			cell.setImageDrawable(Drawable.createFromStream(is, null));
			is.close();
		} catch (IOException e) {
			// A missing or unreadable asset leaves the cell blank but still clickable.
			e.printStackTrace();
		}
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is captured per cell, so the listener gets the index this cell was
				// built for.
				listener.onImageClick(items.get(position), position);
			}
		});
		return cell;
	}
}
