/*
 * Reports the outcome of a verification-code request from ForgetActivity through toasts alone. An
 * exception or null reply gives the network message, status 200 a success message, and any other
 * status the server's message.
 */
package com.zenronix.ylsh.activity.login;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class CaptchaCallback implements ResultCallback<JsonResults<List<SysCustomerVo>>> {
	final ForgetActivity activity;

	CaptchaCallback(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysCustomerVo>>> requestTask, JsonResults<List<SysCustomerVo>> returnValue, Exception error) {
		MyProgressDialog.dismiss();
		if (null != error) {
			activity.showShortToast("网络异常！请检查网络设置！");
			error.printStackTrace();
		} else if (null == returnValue) {
			MyProgressDialog.dismiss();
			activity.showShortToast("网络异常！请检查网络设置！");
		} else if (returnValue.getStatus() == 200) {
			MyProgressDialog.dismiss();
			// No activity state changes on success; the user is only told the code was sent.
			activity.showShortToast("获取验证码成功");
		} else {
			activity.showShortToast(returnValue.getMessage());
		}
	}

}
