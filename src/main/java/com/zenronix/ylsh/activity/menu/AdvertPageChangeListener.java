/*
 * Keeps the home activity's carousel index, dot indicators and caption in step with the page the
 * pager shows.
 */
package com.zenronix.ylsh.activity.menu;

import android.support.v4.view.ViewPager;

import com.zenronix.ylsh.R;

//ViewPager页面被选定监听器
class AdvertPageChangeListener implements ViewPager.OnPageChangeListener {
	final UnionPayHomeActivity activity;

	/**
	 * Page whose indicator is currently drawn active, so the next selection knows which dot to
	 * switch off.
	 */
	private int currentPosition;

	AdvertPageChangeListener(UnionPayHomeActivity activity) {
		this.activity = activity;
		currentPosition = 0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.advertIndex = arg0;
		activity.indicatorViews.get(currentPosition).findViewById(R.id.view_status).setBackgroundResource(R.drawable.indicator_inactive);
		activity.indicatorViews.get(arg0).findViewById(R.id.view_status).setBackgroundResource(R.drawable.indicator_active);
		currentPosition = arg0;
		
		// The caption comes from the advert at the newly selected index.
		activity.advertMemo.setText(activity.adverts.get(activity.advertIndex).getAdvMemo());
	}
}
