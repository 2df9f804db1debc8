/*
 * Applies a reloaded order to MyBillInfoActivity. It follows the same steps as
 * BillInfoLoadCallback: dismiss the progress dialog, then toast on an exception, a null reply or a
 * non-200 status. A status of 200 replaces activity.order with the returned result and rebuilds
 * the screen through initViews, which reads that field.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class BillInfoReloadCallback implements
		ResultCallback<JsonResults<SysOrderVo>> {
	final MyBillInfoActivity activity;

	BillInfoReloadCallback(MyBillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<SysOrderVo>> task,
			JsonResults<SysOrderVo> value, Exception exception) {
		MyProgressDialog.dismiss();
		if (exception != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			exception.printStackTrace();
		} else {
			if (value == null) {
				Toast.makeText(activity, "网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
			} else if (value.getStatus() != 200) {
				Toast.makeText(activity, value.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				activity.order = value.getResult();
				activity.initViews();
				MyProgressDialog.dismiss();
			}
		}
	}
}
