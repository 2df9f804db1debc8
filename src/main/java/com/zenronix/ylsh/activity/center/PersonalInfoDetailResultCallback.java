/*
 * Closes the progress dialog and reports the reply to a change request from
 * PersonalInfoDetailActivity through showShortToast. Only a 200 goes on to loadUserInfo. There is
 * no 401 case, so an expired login only shows the server's message.
 */
package com.zenronix.ylsh.activity.center;

import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class PersonalInfoDetailResultCallback implements ResultCallback<JsonResults<List<?>>> {

	final PersonalInfoDetailActivity activity;

	PersonalInfoDetailResultCallback(PersonalInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<?>>> sender,
			JsonResults<List<?>> jsonResults, Exception exception) {

		// Dismissed before branching, so the dialog closes whatever the outcome.
		MyProgressDialog.dismiss();
		if (exception != null) {
			activity.showShortToast("网络异常,请检查网络设置!");
			exception.printStackTrace();

		} else if (jsonResults == null) {
			activity.showShortToast("网络异常,请检查网络设置!");

		} else if (jsonResults.getStatus() == 200) {
			// 修改设置成功
			activity.showShortToast(jsonResults.getMessage());
			// 重新请求获取用户信息并刷新界面数据
			activity.loadUserInfo();
		} else {
			activity.showShortToast(jsonResults.getMessage());
		}
	}
}
