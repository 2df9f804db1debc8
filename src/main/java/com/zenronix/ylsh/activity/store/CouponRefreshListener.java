/*
 * Pages the coupon list from pull-to-refresh gestures. Each gesture stamps the current date and
 * time into the matching loading layout's label, records the direction in the activity's
 * loadDirection field, and then calls initData to load.
 */
package com.zenronix.ylsh.activity.store;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CouponRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final CouponActivity activity;
	CouponRefreshListener(CouponActivity couponActivity) {
		this.activity = couponActivity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Formats the current time with both date and time shown and month and weekday names
		// abbreviated, following the device locale.
		String label = DateUtils.formatDateTime(activity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// 更新最后时间
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
				"最后更新时间:" + label);
		// loadDirection is set before initData, so that call sees the new direction.
		activity.loadDirection = "PullDown";
		activity.initData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Uses activity.selfActivity here instead of the activity itself; in both cases it only
		// serves as the Context for formatting.
		String label = DateUtils.formatDateTime(activity.selfActivity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Pull-up writes the end (footer) layout's label, not the pull-down label.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
				"最后加载时间:" + label);
		activity.loadDirection = "PullUp";
		activity.initData();
	}
}
