/*
 * Handles pull gestures on the group-buying list. Each direction stamps the header or footer with
 * the time, records the direction, clears loading and requests a location fix.
 */
package com.zenronix.ylsh.activity.menu;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

//刷新列表
class GroupBuyingRefreshListener2 implements OnRefreshListener2<ListView> {
	final GroupBuyingActivity activity;
	
	GroupBuyingRefreshListener2(GroupBuyingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label uses the abbreviated date and time, as on the classify screen.
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
		activity.refreshMode = "PullDown";
		// With loading false, GroupBuyingLocationListener2 answers the next fix with message 1
		// rather than 2.
		activity.loading = false;
		activity.locationClient.requestLocation();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// The (false, true) proxy targets only the pull-up footer.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
		activity.refreshMode = "PullUp";
		activity.loading = false;
		activity.locationClient.requestLocation();
	}

}
