/*
 * Receives the result of the profile request queued by the splash screen. A thrown exception and a
 * null result both show the same network-error toast. A status of 200 with at least one row stores
 * the first row in MainApplication.currentCustomer. Any other status, or an empty row list, leaves
 * the current customer as it was.
 */
package com.zenronix.ylsh.activity.start;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class CustomerCallback implements
		ResultCallback<JsonResults<List<SysCustomerVo>>> {
	final SplashActivity activity;

	CustomerCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysCustomerVo>>> task,
			JsonResults<List<SysCustomerVo>> results,
			Exception exception) {

		if (exception != null) {

			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!",
					Toast.LENGTH_SHORT).show();
			exception.printStackTrace();

		} else if (results == null) {

			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!",
					Toast.LENGTH_SHORT).show();

		} else if (results.getStatus() == 200) {
			// 获取供应商和当前的信息
			if (results.getRows().size() > 0) {

				MainApplication.currentCustomer = results.getRows()
						.get(0);
			}
		}
	}
}
