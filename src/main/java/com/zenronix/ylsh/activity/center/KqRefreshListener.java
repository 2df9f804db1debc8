/*
 * Pull-to-refresh listener for the MyKqActivity list. Each pull writes the current date and time
 * into the header or footer label. Only a pull down sends a new request, through requestData.
 */
package com.zenronix.ylsh.activity.center;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class KqRefreshListener implements OnRefreshListener2<ListView> {
	final MyKqActivity activity;

	KqRefreshListener(MyKqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Do work to refresh the list here.
		String label = DateUtils.formatDateTime(activity.appContext, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// The (true, false) proxy selects the start (header) loading layout, so the timestamp
		// shows at the top.
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
		// The label is set before the request starts, so it records when the refresh began rather
		// than when data arrived.
		activity.requestData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.appContext, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Pull up only updates the footer label and requests nothing further.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
	}
}
