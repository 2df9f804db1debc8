/*
 * Handles the reply to a password-change request for ChangePwdActivity. Exceptions and null
 * replies toast a network warning, and status 401 sends the user to LoginActivity with fromValue
 * 8. Other non-200 statuses show the server message, and 200 toasts success and finishes the
 * activity. Every branch dismisses the shared progress dialog.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 功能:修改密码后执行的回调函数
 */
class ChangePwdCallback implements
		ResultCallback<JsonResults<List<SysCustomerVo>>> {

	// 所属界面实例
	final ChangePwdActivity activity;

	/**
	 * 功能:构造方法
	 */
	ChangePwdCallback(ChangePwdActivity a) {
		activity = a;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysCustomerVo>>> task,
			JsonResults<List<SysCustomerVo>> result, Exception e) {
		if (e != null) {
			// Most toasts here use the activity's appContext; only the 401 toast uses the activity
			// itself.
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			MyProgressDialog.dismiss();
		} else if (result == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			MyProgressDialog.dismiss();
		} else if (result.getStatus() != 200) {
			// 如果token过期或失效
			if (result.getStatus() == 401) {
				Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
				// 跳转登陆页面
				Intent intent = new Intent(activity, LoginActivity.class);
				// The 401 path passes fromValue 8 to LoginActivity and leaves this activity open
				// underneath it.
				intent.putExtra("fromValue", 8);
				activity.startActivity(intent);
				MyProgressDialog.dismiss();
			} else {
				Toast.makeText(activity.appContext, result.getMessage(),
						Toast.LENGTH_SHORT).show();
				MyProgressDialog.dismiss();
			}
		} else {
			Toast.makeText(activity.appContext, "密码修改成功",
					Toast.LENGTH_SHORT).show();
			activity.finish();
			// 对话框消失
			MyProgressDialog.dismiss();
		}
	}

}
