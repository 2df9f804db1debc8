/*
 * Handles pull gestures on the classify screen's merchant list. Each direction stamps the loading
 * header or footer with the current time, records the direction in refreshMode and asks the
 * location client for a fresh fix instead of querying merchants directly.
 */
package com.zenronix.ylsh.activity.menu;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

//刷新商家
class ClassifyRefreshListener2 implements OnRefreshListener2<ListView> {
	final GroupBuyingClassifyActivity activity;
	
	ClassifyRefreshListener2(GroupBuyingClassifyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label shows the abbreviated date and time.
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// The (true, false) proxy targets only the pull-down header; pull-up uses (false, true)
		// for the footer.
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
		activity.refreshMode = "PullDown";
		activity.locationClient.requestLocation();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
		activity.refreshMode = "PullUp";
		activity.locationClient.requestLocation();
	}
}
