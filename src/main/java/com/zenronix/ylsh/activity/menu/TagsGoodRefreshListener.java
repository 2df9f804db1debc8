/*
 * Connects pull gestures on the tag goods list to reloading. Each direction stamps the current
 * date and time on its own loading layout, records the direction in activity.refreshType and calls
 * loadGoods for the current tag. refreshType is always set before that call.
 */
package com.zenronix.ylsh.activity.menu;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TagsGoodRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final TagsGoodActivity activity;

	TagsGoodRefreshListener(TagsGoodActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// The flags select only the start layout, the one shown on pull-down, so only its label
		// changes.
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
		activity.refreshType = "PullDown";
		activity.loadGoods(activity.tag);
	}

	// 上拉加载
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Pull-up writes the second label (the end layout's), so the pull-down time stays as it
		// was.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
		activity.refreshType = "PullUp";
		activity.loadGoods(activity.tag);
	}

}
