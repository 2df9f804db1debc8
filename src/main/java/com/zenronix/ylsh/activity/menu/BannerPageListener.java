/*
 * Keeps the banner's dot indicator and caption in step with the page the user or auto-scroll
 * selects, and records the position in the activity.
 */
package com.zenronix.ylsh.activity.menu;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.zenronix.ylsh.R;

class BannerPageListener implements OnPageChangeListener {
	final MenuActivity activity;
	/**
	 * Last dot this listener highlighted, kept apart from the activity's currentPage so the old
	 * dot can still be found and reset.
	 */
	private int currentPage;

	BannerPageListener(MenuActivity activity) {
		this.activity = activity;
		this.currentPage = 0;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
		// 设置底部小点选中状态
		activity.pageViews.get(currentPage).findViewById(R.id.radioButton).setBackgroundResource(R.drawable.circlenew);
		activity.pageViews.get(position).findViewById(R.id.radioButton).setBackgroundResource(R.drawable.circlenow);
		currentPage = position;
		activity.cityView.setText(activity.adverts.get(activity.currentPage).getAdvMemo());
	}
}
