/*
 * Refreshes PersonalInformationActivity after a customer lookup. A failure or missing reply only
 * shows a toast. Otherwise currentCustomer is replaced only when the status is 200 and rows are
 * present, and refreshUserInfo runs for any status.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class PersonalInformationCustomerCallback implements
		ResultCallback<JsonResults<List<SysCustomerVo>>> {

	final PersonalInformationActivity activity;

	PersonalInformationCustomerCallback(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysCustomerVo>>> sender,
			JsonResults<List<SysCustomerVo>> jsonResults, Exception exception) {
		if (exception != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!",
					Toast.LENGTH_SHORT).show();
			exception.printStackTrace();

		} else if (jsonResults == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!",
					Toast.LENGTH_SHORT).show();

		} else {

			// 若正常响应则更新本地客户信息并刷新界面上显示的客户信息
			if (jsonResults.getStatus() == 200 && jsonResults.getRows().size() > 0) {
				// Only the first row is stored; an empty list leaves the previous customer in
				// place.
				MainApplication.currentCustomer = jsonResults.getRows().get(0);
			}
			// Runs for every reply that arrived, including 401 and other errors, so the screen
			// redraws from whatever customer is already stored.
			activity.refreshUserInfo();
		}

	}

}
