/*
 * Refreshes store search results from pull-to-refresh gestures. Each gesture stamps the time into
 * the matching loading label, sets refreshMode to PullDown or PullUp, clears allCircles and asks
 * the location client for a new fix. The search continues from the location callback, not from
 * here.
 */
package com.zenronix.ylsh.activity.store;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StoreSearchRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final StoreSearchActivity activity;
	StoreSearchRefreshListener(StoreSearchActivity storeSearchActivity) {
		this.activity = storeSearchActivity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// 更新最后时间
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
				"最后更新时间:" + label);
		// Set before requestLocation so the values are in place when the location result arrives.
		activity.refreshMode = "PullDown";
		activity.allCircles = false;
		activity.locationClient.requestLocation();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Pull-up writes the end (footer) layout's label, leaving the pull-down label untouched.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
				"最后加载时间:" + label);
		activity.refreshMode = "PullUp";
		activity.allCircles = false;
		activity.locationClient.requestLocation();
	}
}
