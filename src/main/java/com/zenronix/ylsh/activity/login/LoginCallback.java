/*
 * Completes login for LoginActivity. After dismissing the progress dialog, it shows a toast for an
 * exception, a null reply or a non-200 status. On success it takes the first customer row and
 * registers it for push by its id. It then stores that row in MainApplication.currentCustomer,
 * saves the entered credentials and navigates to the screen named by the GOTO_ACTIVITY_KEY extra.
 */
package com.zenronix.ylsh.activity.login;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 登录回调
 */
class LoginCallback implements ResultCallback<JsonResults<List<SysCustomerVo>>> {

	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysCustomerVo>>> arg0, JsonResults<List<SysCustomerVo>> obj, Exception e) {
		MyProgressDialog.dismiss();
		if (null != e) {
			// 显示请检查网络设置
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} else if (null == obj) {
			// 显示请检查网络设置
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
		} else if (obj.getStatus() != 200) {// 处理响应
			Toast.makeText(activity.appContext, obj.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// The success path reads row 0 without a size check, so it relies on a 200 reply
			// carrying at least one customer.
			activity.bindPush("" + obj.getRows().get(0).getId());
			// 获取用户信息
			MainApplication.currentCustomer = obj.getRows().get(0);
			// 保存用户信息
			activity.saveCredentials(activity.usernameInput.getText().toString().trim(), activity.passwordInput.getText().toString().trim());
			// 跳转
			activity.navigate(activity.getIntent().getStringExtra("GOTO_ACTIVITY_KEY"));
		}
	}

}
