/*
 * Handles pull gestures on the winning list. Pulling down stamps the header with the current date
 * and time and asks the fragment to reload. Pulling up only stamps the footer label.
 */
package com.zenronix.ylsh.activity.center;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 功能:中奖记录列表的刷新监听
 */
class WinningListRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	// 所属界面实例
	final WinningListFragment fragment;

	/**
	 * 功能:构造方法
	 */
	WinningListRefreshListener(WinningListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// formatDateTime with these flags gives an abbreviated date plus a time in the device
		// locale.
		String label = DateUtils.formatDateTime(
				fragment.getActivity(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// 刷新最后的更新时间
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
				"最后更新时间:" + label);
		// 重新加载列表
		fragment.reloadWinningList();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				fragment.getActivity(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// getLoadingLayoutProxy(false, true) targets the footer layout, whereas (true, false)
		// above targets the header.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
				"最后加载时间:" + label);
	}

}
