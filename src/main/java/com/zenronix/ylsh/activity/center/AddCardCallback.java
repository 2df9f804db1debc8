/*
 * Handles the reply to an add-card request for AddKqActivity. It first closes the shared progress
 * dialog, then toasts either a network error or the server's message. On status 200 it toasts
 * success, stores the returned rows on the activity, sets result code 200 and finishes it.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysCardTicketDetailVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 功能:添加卡券后执行的回调函数
 */
class AddCardCallback
	implements ResultCallback<JsonResults
		<List<SysCardTicketDetailVo>>> {

	// 所属界面实例
	final AddKqActivity activity;

	/**
	 * 功能:构造方法
	 */
	AddCardCallback(AddKqActivity akqa) {
		activity = akqa;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysCardTicketDetailVo>>> t,
			JsonResults<List<SysCardTicketDetailVo>> r, Exception e) {
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
		} else if (r == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
		} else if (r.getStatus() != 200) {
			Toast.makeText(activity, r.getMessage(), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(activity, "添加卡券成功", Toast.LENGTH_SHORT).show();
			// 刷新数据集
			activity.cardTickets = r.getRows();
			// 设置返回结果码
			activity.setResult(200);
			activity.finish();
		}
	}

}
