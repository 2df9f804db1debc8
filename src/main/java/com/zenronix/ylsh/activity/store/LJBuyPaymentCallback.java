/*
 * Handles the payment-calculation reply. After the dialog closes, failures and non-200 statuses
 * show toasts, and 401 also starts the login hand-off. On success it opens
 * ShowPaymentTickeActivity with the certificate numbers from the first row and closes the buy
 * screen.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

	/**
	 * 
	 * @ClassName: LJBuyPaymentCallback
	 * @Description: 支付计算返回后跳转到凭证展示界面
	 */
	class LJBuyPaymentCallback implements
			ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {
		final LJBuyActivity activity;

		LJBuyPaymentCallback(LJBuyActivity activity) {
			super();
			this.activity = activity;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onResult(
				RequestTask<JsonResults<List<SysOrderPayCalcVo>>> arg0,
				JsonResults<List<SysOrderPayCalcVo>> result, Exception error) {
			// 关闭进度条
			MyProgressDialog.dismiss();
			if (error != null || result == null) {
				Toast.makeText(activity,
						"网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
			} else if (result.getStatus() != 200) {
				// Only 401 triggers the login flow; any other status just shows the server's
				// message.
				if (result.getStatus() == 401) {
					(Toast.makeText(activity,
							"请重新登录", Toast.LENGTH_SHORT)).show();
					DensityUtil.toLogin(activity, 4,
							"RESULT_OK_KEY");
				} else {
					(Toast.makeText(activity,
							result.getMessage(), Toast.LENGTH_SHORT))
							.show();
				}
			} else {
				// 跳转到凭证展示界面

				Intent intent = new Intent(activity,
						ShowPaymentTickeActivity.class);

				Bundle bundle = new Bundle();
				// Only the first row is read, so a 200 reply must carry at least one row, and its
				// certNoList must be Serializable for the cast to succeed.
				bundle.putSerializable("certNo", (Serializable) result
						.getRows().get(0).getCertNoList());

				intent.putExtras(bundle);
				activity.startActivity(intent);
				// Because this screen finishes, Back from the ticket screen skips the buy screen.
				activity.finish();
			}
		}
	}
