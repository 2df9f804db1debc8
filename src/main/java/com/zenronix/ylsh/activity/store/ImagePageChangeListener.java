/*
 * Tracks the image viewer's page and moves the orange indicator dot from the last page to the new
 * one.
 */
package com.zenronix.ylsh.activity.store;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenronix.ylsh.R;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * The previously selected page, whose dot is turned grey next time. It starts at 0, so the
	 * first dot is taken to be selected at start.
	 */
	private int pageIndex;

	final ImageShowActivity activity;

	ImagePageChangeListener(ImageShowActivity activity) {
		this.activity = activity;
		pageIndex = 0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {
	}

	@Override
	public void onPageSelected(int pageIndex) {
		activity.currentPosition = pageIndex;
		// 设置底部小点选中状态
		activity.dotViews.get(this.pageIndex).findViewById(R.id.indicator).setBackgroundResource(R.drawable.circle_grey);
		// Grey is set before orange, so reselecting the same page leaves its dot orange.
		activity.dotViews.get(pageIndex).findViewById(R.id.indicator).setBackgroundResource(R.drawable.circle_orange);
		this.pageIndex = pageIndex;
	}

}
