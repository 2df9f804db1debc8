/*
 * Reacts to pull-down and pull-up on the goods list. Each direction stamps a localized date and
 * time into its own loading label, records which direction fired in refreshMode, and then asks the
 * location client for a fresh fix instead of loading data directly. refreshMode has to be set
 * before requestLocation, so that whatever handles the fix can tell a refresh from a load-more.
 */
package com.zenronix.ylsh.activity.store;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JXGoodsRefreshListener implements
PullToRefreshBase.OnRefreshListener2<ListView> {
		final JXGoodsActivity activity;

		JXGoodsRefreshListener(JXGoodsActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			// These flags produce an abbreviated date plus time in the device's locale.
			String label = DateUtils.formatDateTime(activity,
					System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);

				// The arguments (true, false) select only the start (header) layout.
				refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
						"最后更新时间:" + label);
				activity.refreshMode = "PullDown";
				activity.locationClient.requestLocation();
		}

		@Override
		public void onPullUpToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			String label = DateUtils.formatDateTime(activity,
					System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);

				// Pull-up writes the second label through the end (footer) layout's label and leaves the
				// pull-down label unchanged.
				refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
						"最后加载时间:" + label);
				activity.refreshMode = "PullUp";
				activity.locationClient.requestLocation();
		}

	}
