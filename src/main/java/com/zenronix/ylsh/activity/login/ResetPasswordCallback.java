/*
 * Handles the password-reset reply for RestPassWordActivity. The progress dialog is dismissed
 * first, and an exception or a null result shows a short toast. Status 200 reports success to the
 * caller, closes the screen and shows a toast. Any other status shows the server's message.
 */
package com.zenronix.ylsh.activity.login;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class ResetPasswordCallback implements ResultCallback<JsonResults<?>> {
	final RestPassWordActivity activity;

	ResetPasswordCallback(RestPassWordActivity restpasswordactivity) {
		activity = restpasswordactivity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<?>> requesttask,
			JsonResults<?> jsonresults, Exception exception) {
		MyProgressDialog.dismiss();
		if (exception != null) {
			activity.showShortToast("\u7F51\u7EDC\u5F02\u5E38\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E\uFF01");
			exception.printStackTrace();
			return;
		}
		if (jsonresults == null) {
			activity.showShortToast("\u7F51\u7EDC\u5F02\u5E38\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E\uFF01");
			return;
		}
		if (jsonresults.getStatus() == 200) {
			// Result -1 is Activity.RESULT_OK. It is set before finish() so that the starting
			// activity receives it.
			activity.setResult(-1);
			activity.finish();
			activity.showShortToast("\u91CD\u7F6E\u5BC6\u7801\u6210\u529F");
		} else {
			activity.showShortToast(jsonresults.getMessage());
		}
	}
}
