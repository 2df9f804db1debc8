/*
 * Handles both pull directions on the search list in the same way except for the label. Each pull
 * stamps the current date and time on its own loading layout, records the direction in loadMode,
 * and asks the location client for a new fix. No merchant request is made here, so loadMode is the
 * only record of which pull started the fix.
 */
package com.zenronix.ylsh.activity.menu;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

//下拉刷新和上拉加载更多内容时
class GroupBuyingSearchRefreshListener implements OnRefreshListener2<ListView> {
	final GroupBuyingClassifySearchActivity activity;

	GroupBuyingSearchRefreshListener(GroupBuyingClassifySearchActivity groupBuyingClassifySearchActivity) {
		activity = groupBuyingClassifySearchActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// The proxy for (true, false) covers only the start (header) layout, so this label leaves
		// the pull-up label unchanged.
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间" + ":" + label);
		// loadMode is set before requestLocation, so the direction is already recorded by the time
		// a fix arrives.
		activity.loadMode = "PullDown";
		activity.locationClient.requestLocation();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Pull-up writes its own label through the end (footer) layout's label, so the pull-down time stays
		// shown separately.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间" + ":" + label);
		activity.loadMode = "PullUp";
		activity.locationClient.requestLocation();
	}
}
