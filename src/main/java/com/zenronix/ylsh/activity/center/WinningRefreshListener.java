/*
 * Pull-to-refresh listener for the WinningActivity list. Each pull writes the current date and
 * time into the header or footer label. Only a pull down reloads data, through loadWinnings.
 */
package com.zenronix.ylsh.activity.center;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class WinningRefreshListener implements OnRefreshListener2<ListView> {
	final WinningActivity activity;

	WinningRefreshListener(WinningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Do work to refresh the list here.
		String label = DateUtils.formatDateTime(activity.appContext, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// The (true, false) proxy targets the header loading layout, so the timestamp appears at
		// the top of the list.
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
		// The label is stamped before loading starts, so it shows when the refresh was requested.
		activity.loadWinnings();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.appContext, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Pull up updates only the footer label and triggers no load.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
	}
}
