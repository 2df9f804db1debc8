/*
 * Handles the registration reply for RegisterActivity. It dismisses the progress dialog first,
 * then shows a short toast for an exception or a null result. A status of 200 returns the entered
 * credentials to the calling activity and closes the screen. Any other status shows the server's
 * message.
 */
package com.zenronix.ylsh.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class RegisterCallback implements ResultCallback<JsonResults<List<SysCustomerVo>>> {
	final RegisterActivity registerActivity;

	RegisterCallback(RegisterActivity registeractivity) {
		registerActivity = registeractivity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysCustomerVo>>> requesttask, JsonResults<List<SysCustomerVo>> jsonresults, Exception exception) {
		MyProgressDialog.dismiss();
		if (exception != null) {
			registerActivity.showShortToast("\u7F51\u7EDC\u5F02\u5E38\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E\uFF01");
			exception.printStackTrace();
			return;
		}
		if (jsonresults == null) {
			registerActivity.showShortToast("\u7F51\u7EDC\u5F02\u5E38\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E\uFF01");
			return;
		}
		if (jsonresults.getStatus() == 200) {
			MyProgressDialog.dismiss();
			Intent intent1 = new Intent();
			Bundle bundle1 = new Bundle();
			// The phone and password are read from the input fields when the reply arrives, not
			// when the request was sent. Any edit made in between is what the caller receives.
			bundle1.putString("username", registerActivity.phoneInput.getText().toString());
			bundle1.putString("password", registerActivity.passwordInput.getText().toString());
			intent1.putExtras(bundle1);
			// Result code 1000 and the extras "username" and "password" are handed to the activity
			// that started this one for a result.
			registerActivity.setResult(1000, intent1);
			registerActivity.showShortToast("\u6CE8\u518C\u6210\u529F\uFF01");
			registerActivity.finish();
			return;
		} else {
			registerActivity.showShortToast(jsonresults.getMessage());
			return;
		}
	}
}
