/*
 * Handles pull gestures on the classify merchant list. Each direction stamps its own loading
 * layout with the current time, records the direction in refreshType, and asks the location client
 * for a new fix. No merchants are fetched here, and refreshType is written before the location
 * request is made.
 */
package com.zenronix.ylsh.activity.menu;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ClassifyRefreshListener implements OnRefreshListener2<ListView> {
	final NewGroupBuyingClassifyActivity activity;

	ClassifyRefreshListener(NewGroupBuyingClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label shows the date and time in abbreviated form, formatted for the device locale.
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// getLoadingLayoutProxy(true, false) selects only the start (header) layout, so the
		// pull-down time appears on the header alone.
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
		activity.refreshType = "PullDown";
		activity.locationClient.requestLocation();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Pull-up writes the second label through the end (footer) layout's label, keeping the two labels
		// separate.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
		activity.refreshType = "PullUp";
		activity.locationClient.requestLocation();
	}
}
