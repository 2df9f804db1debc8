/*
 * Receives the payment-amount calculation for OrderingRecordActivity. On status 200 it passes the
 * first row's tn to PayLauncher to start payment, and every outcome ends by dismissing the
 * progress dialog.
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

// 计算支付金额回调的结果
class PayCalcCallback2 implements
		ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {
	final OrderingRecordActivity activity;
	PayCalcCallback2(OrderingRecordActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysOrderPayCalcVo>>> task,
			JsonResults<List<SysOrderPayCalcVo>> result, Exception error) {
		// An exception and a null result both mean no usable reply arrived, so both get the same
		// network-error toast.
		if (error != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			error.printStackTrace();
			MyProgressDialog.dismiss();
		} else if (result == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			MyProgressDialog.dismiss();
		} else {
			// For a non-200 reply the server's own message is shown instead of the generic network
			// text.
			if (result.getStatus() != 200) {
				Toast.makeText(activity, result.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				// Only the first calculated row is used; any further rows are ignored.
				PayLauncher.launch(activity, result.getRows().get(0).getTn());
			}
			MyProgressDialog.dismiss();
		}

	}

}
