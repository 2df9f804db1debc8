/*
 * Handles a delete reply for WinningListFragment. Errors and non-200 statuses are toasted through
 * the fragment. Status 200 removes the row at the stored position from its adapter and reveals the
 * empty view when none remain.
 */
package com.zenronix.ylsh.activity.center;

import android.view.View;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

/**
 * 功能:删除中奖记录后执行的回调函数
 */
class WinningListDeleteCallback
	implements ResultCallback<JsonResults<?>> {

	// 所属界面实例
	final WinningListFragment fragment;

	private final int position;

	/**
	 * 功能:构造方法
	 */
	WinningListDeleteCallback(WinningListFragment f, int p) {
		fragment = f;
		position = p;
	}

	@Override
	public void onResult(RequestTask<JsonResults<?>> task,
			JsonResults<?> result, Exception e) {
		if (e != null) {
			fragment.showToast("网络异常！请检查网络设置！");
			e.printStackTrace();
		} else if (result == null) {
			fragment.showToast("网络异常！请检查网络设置！");
		} else if (result.getStatus() != 200) {
			fragment.showToast(result.getMessage());
		} else {
			// 删除成功，从列表中移除该条记录
			fragment.adapter.removeItem(position);
			if (fragment.adapter.getCount() < 1) {
				fragment.emptyView.setVisibility(View.VISIBLE);
			}
			fragment.showToast(result.getMessage());
		}
	}

}
