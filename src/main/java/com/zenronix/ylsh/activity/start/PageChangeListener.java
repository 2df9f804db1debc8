package com.zenronix.ylsh.activity.start;

import android.support.v4.view.ViewPager;

/**
 * Moves the guide's dot to the page that was swiped to.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final GuideActivity activity;

	PageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectDot(position);
	}
}
