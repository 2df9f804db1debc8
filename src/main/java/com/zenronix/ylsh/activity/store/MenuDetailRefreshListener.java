package com.zenronix.ylsh.activity.store;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both pull directions stamp a time label, record the direction in loadType, then call
 * initData.
 */
class MenuDetailRefreshListener implements
PullToRefreshBase.OnRefreshListener2<ListView> {
		final MenuDetailActivity activity;

		MenuDetailRefreshListener(MenuDetailActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			String label = DateUtils.formatDateTime(activity.selfActivity,
					System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);
			// Do work to refresh the list here.
			refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
					"最后更新时间:" + label);
			// loadType is set first so it is in place when initData runs.
			activity.loadType = "PullDown";
			activity.initData();
		}

		@Override
		public void onPullUpToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			String label = DateUtils.formatDateTime(activity.selfActivity,
					System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);
			// Do work to refresh the list here.
			refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
					"最后加载时间:" + label);
			activity.loadType = "PullUp";
			// Pull-up writes its label through the end (footer) layout's label, separate from the pull-down
			// label.
			activity.initData();
		}
	}
