/*
 * Handles the winning-history reply for WinningActivity. It always dismisses the progress dialog
 * and ends the refresh first. Exceptions and null replies toast and redraw through initData, and
 * 401 routes to login through DensityUtil.toLogin. Other failures show the server message, and 200
 * stores the returned history in winnings and redraws.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysLotteryResultVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

/**
 * 功能:查询中奖历史记录后执行的回调函数
 */
class WinningLoadCallback
	implements ResultCallback
		<JsonResults<SysLotteryResultVo>> {

	// 所属界面实例
	final WinningActivity activity;

	/**
	 * 功能:构造方法
	 */
	WinningLoadCallback(WinningActivity a) {
		activity = a;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<SysLotteryResultVo>> task,
			JsonResults<SysLotteryResultVo> result, Exception e) {
		MyProgressDialog.dismiss();
		// 结束刷新状态
		activity.listView.onRefreshComplete();
		if (e != null) {
			Toast.makeText(activity.appContext, "网络连接超时!",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			activity.initData();
		} else if (result == null) {
			Toast.makeText(activity.appContext,
					"网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			activity.initData();
		} else if (result.getStatus() == 401) {
			// 401表示重新登陆
			Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
			// 401 is tested before the general non-200 check, so the login route is never replaced
			// by a plain message toast.
			DensityUtil.toLogin(activity, 10, "RESULT_OK_KEY");
		} else if (result.getStatus() != 200) {
			Toast.makeText(activity.appContext,
					result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		} else {
			// 更新数据源
			if (result.getRows() != null) {
				SysLotteryResultVo vo = result.getRows();
				activity.winnings = vo.getWon_history();
				activity.initData();
			}
		}
	}

}
