/*
 * An ImageView subclass that only forwards the context constructor.
 */
package com.brivetor.hindidrood.utilities;

import android.content.Context;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

	public CustomImageView(Context context) {
		super(context);
	}
}
