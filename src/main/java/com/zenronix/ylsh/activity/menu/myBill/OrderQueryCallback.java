/*
 * Finishes payment for the orders that PayClickListener sends through the repeat-payment check.
 * After dismissing the progress dialog, it shows a toast for an exception, a null reply or a
 * status other than 200. On 200 it takes the first returned order and launches payment with that
 * order's qn from the listener's activity.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.pay.PayLauncher;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class OrderQueryCallback implements
		ResultCallback<JsonResults<List<SysOrderVo>>> {
	final PayClickListener parent;

	OrderQueryCallback(PayClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysOrderVo>>> task,
			JsonResults<List<SysOrderVo>> value, Exception exception) {
		MyProgressDialog.dismiss();
		if (exception != null) {
			parent.activity.showShortToast("网络异常！请检查网络设置！");
			exception.printStackTrace();
		} else {
			if (value == null) {
				parent.activity.showShortToast("网络异常！请检查网络设置！");
			} else if (value.getStatus() != 200) {
				parent.activity.showShortToast(value.getMessage());
			} else {
				SysOrderVo order = value.getRows().get(0);
				PayLauncher.launch(
						parent.activity.selfActivity,
						order.getQn());
			}
		}
	}
}
