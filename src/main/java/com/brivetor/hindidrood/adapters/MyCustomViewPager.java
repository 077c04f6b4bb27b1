/*
 * A ViewPager with only the two-argument constructor used for layout inflation; it adds no
 * behaviour.
 */
package com.brivetor.hindidrood.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyCustomViewPager extends ViewPager {

	public MyCustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
