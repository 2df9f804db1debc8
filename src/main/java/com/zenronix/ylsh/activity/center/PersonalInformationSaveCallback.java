/*
 * Closes the progress dialog and reports the reply to a save from PersonalInformationActivity
 * through showShortToast. Only a 200 continues to requestUserInfo. There is no separate 401 case,
 * so that status only shows the server's message.
 */
package com.zenronix.ylsh.activity.center;

import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class PersonalInformationSaveCallback implements
		ResultCallback<JsonResults<List<?>>> {

	final PersonalInformationActivity activity;

	PersonalInformationSaveCallback(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<?>>> sender,
			JsonResults<List<?>> jsonResults, Exception exception) {

		// Dismissed before any check, so every outcome closes the dialog.
		MyProgressDialog.dismiss();
		if (exception != null) {
			activity.showShortToast("网络异常,请检查网络设置!");
			exception.printStackTrace();

		} else if (jsonResults == null) {
			activity.showShortToast("网络异常,请检查网络设置!");

		} else if (jsonResults.getStatus() == 200) {
			// 设置成功
			activity.showShortToast(jsonResults.getMessage());
			// 重新请求获取用户信息并刷新界面数据
			activity.requestUserInfo();
		} else {
			activity.showShortToast(jsonResults.getMessage());
		}
	}
}
