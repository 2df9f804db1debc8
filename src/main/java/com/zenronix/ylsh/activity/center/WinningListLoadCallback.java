/*
 * Handles the winning-history reply for WinningListFragment. It first dismisses the progress
 * dialog, and every branch ends the pull-to-refresh animation. Exceptions and null replies toast
 * and redraw from whatever winningList holds, and 401 opens LoginActivity with fromValue 6. Other
 * failures show the server message, and 200 replaces winningList with the returned history and
 * redraws.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysLotteryResultVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

/**
 * 功能:查询中奖历史记录后执行的回调函数
 */
class WinningListLoadCallback
	implements ResultCallback
		<JsonResults<SysLotteryResultVo>> {

	// 所属界面实例
	final WinningListFragment fragment;

	/**
	 * 功能:构造方法
	 */
	WinningListLoadCallback(WinningListFragment f) {
		fragment = f;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<SysLotteryResultVo>> task,
			JsonResults<SysLotteryResultVo> result, Exception e) {
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(fragment.getActivity(), "网络连接超时!",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			// reloadWinningList cleared winningList before the request, so this redraw shows the
			// empty view.
			fragment.showWinningList();
			fragment.listView.onRefreshComplete();
		} else if (result == null) {
			Toast.makeText(fragment.getActivity(), "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			fragment.showWinningList();
			fragment.listView.onRefreshComplete();
		} else if (result.getStatus() != 200) {
			// 401表示重新登陆
			if (result.getStatus() == 401) {
				Toast.makeText(fragment.getActivity(), "请重新登录",
						Toast.LENGTH_SHORT).show();
				// 跳转登陆页面
				Intent intent = new Intent(fragment.getActivity(),
						LoginActivity.class);
				intent.putExtra("fromValue", 6);
				fragment.startActivity(intent);
				// 结束刷新状态
				fragment.listView.onRefreshComplete();
			} else {
				Toast.makeText(fragment.getActivity(),
						result.getMessage(), Toast.LENGTH_SHORT).show();
				// 结束刷新状态
				fragment.listView.onRefreshComplete();
			}
		} else {
			// 更新数据源
			if (result.getRows() != null) {
				// A 200 reply with null rows skips the redraw and leaves winningList unchanged,
				// which is null after a reload.
				SysLotteryResultVo vo = result.getRows();
				fragment.winningList = vo.getWon_history();
				fragment.showWinningList();
			}
			// 结束刷新状态
			fragment.listView.onRefreshComplete();
		}
	}

}
