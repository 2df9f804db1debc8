/*
 * Drives bill loading from the pull-to-refresh list. A pull down or a pull up stamps the current
 * abbreviated date and time on the matching loading label (the header proxy for down, the footer
 * proxy for up). It then records the direction in activity.refreshMode and calls loadBills with
 * the current onlyNotPayed filter.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BillRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyBillActivity activity;

	BillRefreshListener(MyBillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
				"最后更新时间:" + label);

		// refreshMode is written before loadBills is called, so the mode is already current when
		// loading starts.
		activity.refreshMode = "PullDown";
		activity.loadBills(activity.onlyNotPayed);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.selfActivity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
				"最后加载时间:" + label);

		activity.refreshMode = "PullUp";
		activity.loadBills(activity.onlyNotPayed);
	}
}
