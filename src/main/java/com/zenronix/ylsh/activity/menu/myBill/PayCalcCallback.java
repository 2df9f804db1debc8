/*
 * Finishes payment for the orders that PayClickListener confirms through ConfirmOrderTask. On
 * status 200 it takes the first returned calculation row and passes that row's tn to
 * PayLauncher.launch. An exception, a null reply or another status only shows a toast.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.pay.PayLauncher;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class PayCalcCallback implements
		ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {
	final PayClickListener parent;

	PayCalcCallback(PayClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysOrderPayCalcVo>>> task,
			JsonResults<List<SysOrderPayCalcVo>> value, Exception exception) {
		if (exception != null) {
			Toast.makeText(parent.activity, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			MyProgressDialog.dismiss();
		} else {
			if (value == null) {
				Toast.makeText(parent.activity, "网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
			} else if (value.getStatus() != 200) {
				Toast.makeText(parent.activity, value.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				SysOrderPayCalcVo order = value.getRows().get(0);
				PayLauncher.launch(
						parent.activity.selfActivity,
						order.getTn());
			}

			// This dismiss, placed after the branches, covers the null, error-status and success
			// replies alike; the exception path dismisses on its own above.
			MyProgressDialog.dismiss();
		}
	}
}
