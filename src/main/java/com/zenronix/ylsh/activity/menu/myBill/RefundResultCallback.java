/*
 * Handles the reply to a refund request from RefundActivity. An error, a null result or a non-200
 * status shows a toast and dismisses the progress dialog. Status 200 shows the server's message,
 * sets result code 200 and finishes the activity.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

// 退款请求回调的结果
class RefundResultCallback  implements
		ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {
	final RefundActivity activity;
	RefundResultCallback(RefundActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysOrderPayCalcVo>>> task,
			JsonResults<List<SysOrderPayCalcVo>> result, Exception error) {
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
			// For non-200 replies the server's own message is shown instead of the generic network
			// text.
			if (result.getStatus() != 200) {
				Toast.makeText(activity, result.getMessage(),
						Toast.LENGTH_SHORT).show();
				MyProgressDialog.dismiss();
			} else {
				Toast.makeText(activity, result.getMessage(),
						Toast.LENGTH_SHORT).show();
				// The calling screen sees resultCode 200 in its onActivityResult, with no Intent
				// data attached.
				activity.setResult(200);
				activity.finish();
			}
		}

	}
}
