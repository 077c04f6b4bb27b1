/*
 * Callback for a tap on one grid cell, with its item and position.
 */
package com.brivetor.hindidrood.activities.imagesGrid;

import com.brivetor.hindidrood.models.GridItem;

public interface ImageClickListener {

	public void onImageClick(GridItem item, int position);
}
