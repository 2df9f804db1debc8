/*
 * Reports only problems for a request from PersonalInformationActivity. Failures and non-200
 * statuses show a toast through showShortToast, and no state is changed.
 */
package com.zenronix.ylsh.activity.center;

import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class PersonalInformationResultCallback implements
		ResultCallback<JsonResults<List<?>>> {

	final PersonalInformationActivity activity;

	PersonalInformationResultCallback(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<?>>> sender,
			JsonResults<List<?>> jsonResults, Exception exception) {

		if (exception != null) {
			activity.showShortToast("网络异常,请检查网络设置!");
			exception.printStackTrace();

		} else if (jsonResults == null) {
			activity.showShortToast("网络异常,请检查网络设置!");

		} else if (jsonResults.getStatus() != 200) {
			activity.showShortToast(jsonResults.getMessage());
		}
	}
}
