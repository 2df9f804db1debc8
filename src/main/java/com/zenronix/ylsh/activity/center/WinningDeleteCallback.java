/*
 * Handles a delete reply for WinningActivity's winning records. Errors and non-200 statuses are
 * toasted. Status 200 removes the row at the stored position from the adapter and shows the empty
 * view once no rows remain.
 */
package com.zenronix.ylsh.activity.center;

import android.view.View;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

/**
 * 功能:删除中奖记录后执行的回调函数
 */
class WinningDeleteCallback
	implements ResultCallback<JsonResults<?>> {

	// 所属界面实例
	final WinningActivity activity;

	private final int position;

	/**
	 * 功能:构造方法
	 */
	WinningDeleteCallback(WinningActivity a, int p) {
		activity = a;
		position = p;
	}

	@Override
	public void onResult(RequestTask<JsonResults<?>> task,
			JsonResults<?> result, Exception e) {
		if (e != null) {
			activity.showToast("网络异常！请检查网络设置！");
			e.printStackTrace();
		} else if (result == null) {
			activity.showToast("网络异常！请检查网络设置！");
		} else if (result.getStatus() != 200) {
			activity.showToast(result.getMessage());
		} else {
			// 删除成功，从列表中移除该条记录
			activity.adapter.removeItem(position);
			if (activity.adapter.getCount() < 1) {
				activity.emptyView.setVisibility(View.VISIBLE);
			}
			activity.showToast(result.getMessage());
		}
	}

}
