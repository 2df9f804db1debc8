/*
 * Handles the order-creation response for a phone top-up. A 200 takes the first returned order,
 * stores its number on PhonePayActivity and starts payment with its qn value. A 401 goes to login
 * with request code 7, a transport error or null result shows a network toast, and other statuses
 * show the server's message.
 */
package com.zenronix.ylsh.activity.menu.pay;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 充值下单请求回调
 */
class PhonePayOrderCallback implements ResultCallback<JsonResults<List<SysOrderVo>>>{
	
	final PhonePayActivity phonePayActivity;
	
	PhonePayOrderCallback(final PhonePayActivity phonePayActivity){
		this.phonePayActivity = phonePayActivity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysOrderVo>>> callingTask,
			JsonResults<List<SysOrderVo>> result, Exception error) {
		MyProgressDialog.dismiss();
		/**
		 * 没有手机信号的时候 原因在于 跟服务器没有连接上
		 */
		if (error != null) {
			phonePayActivity.showShortToast("网络异常！请检查网络设置！");
			error.printStackTrace();
		} else if (result == null) {
			phonePayActivity.showShortToast("网络异常！请检查网络设置！");
			/** 请求不成功 可能token 过期 */
		} else if (result.getStatus() == 401) {
			DensityUtil.toLogin(phonePayActivity, 7, "RESULT_OK_KEY");
		}else if (result.getStatus() == 200) {
			// Only the first row is read; a 200 is expected to carry at least one order.
			SysOrderVo sysOrderVo = result.getRows().get(0);
			// orderNo is stored before startPay so it is already set when payment starts.
			phonePayActivity.orderNo = sysOrderVo.getOrderNo();
			phonePayActivity.startPay(sysOrderVo.getQn());
		} else {
			phonePayActivity.showShortToast(result.getMessage());
		}
	}
}
