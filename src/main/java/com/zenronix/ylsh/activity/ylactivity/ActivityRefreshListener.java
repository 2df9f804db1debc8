/*
 * Connects the list's pull gestures to loading. Pulling down resets to the first page and pulling
 * up asks for the next one; each sets refreshMode before loadActivities reads it. Each gesture
 * also stamps the header or footer with the current date and time.
 */
package com.zenronix.ylsh.activity.ylactivity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ActivityRefreshListener implements OnRefreshListener2<ListView> {

	final YlActivity activity;
	
	ActivityRefreshListener(YlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System
				.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
		// Must be set before loadActivities runs, because that method uses it to choose page 1 or
		// page + 1.
		activity.refreshMode = "PullDown";
		activity.loadActivities();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System
				.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// (false, true) selects the footer's loading layout, the end that was pulled up.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
		activity.refreshMode = "PullUp";
		activity.loadActivities();
	}

}
