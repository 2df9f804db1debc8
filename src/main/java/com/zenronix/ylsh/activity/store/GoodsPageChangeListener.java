/*
 * Tracks the goods carousel page and moves the orange indicator dot from the last page to the new
 * one.
 */
package com.zenronix.ylsh.activity.store;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenronix.ylsh.R;

class GoodsPageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * The previously selected page, whose dot is turned grey next time. It starts at 0, so the
	 * first dot is taken to be selected at start.
	 */
	private int pageIndex;

	final GoodsInfoActivity activity;

	GoodsPageChangeListener(GoodsInfoActivity activity) {
		this.activity = activity;
		pageIndex = 0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pageIndex) {
		activity.currentIndex = pageIndex;
		// 设置底部小点选中状态
		activity.pageViews.get(this.pageIndex).findViewById(R.id.indicator).setBackgroundResource(R.drawable.circle_grey);
		// Grey is set before orange, so if the same page is selected again its dot still ends
		// orange.
		activity.pageViews.get(pageIndex).findViewById(R.id.indicator).setBackgroundResource(R.drawable.circle_orange);
		this.pageIndex = pageIndex;
	}

}
