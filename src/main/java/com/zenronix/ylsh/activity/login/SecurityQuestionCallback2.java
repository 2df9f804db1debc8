/*
 * Handles the reply to a security-question check made by YzQuestionActivity. The progress dialog
 * is dismissed first. An exception or a null result shows a short toast. On status 200 it opens
 * RestPassWordActivity for a result; otherwise it shows the server's message.
 */
package com.zenronix.ylsh.activity.login;

import android.content.Intent;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class SecurityQuestionCallback2 implements ResultCallback<JsonResults<List<?>>> {

		final YzQuestionActivity activity;

		SecurityQuestionCallback2(YzQuestionActivity yzquestionactivity) {
			activity = yzquestionactivity;
		}

		@Override
		public void onResult(RequestTask<JsonResults<List<?>>> requesttask,
				JsonResults<List<?>> jsonresults, Exception exception) {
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
				// The question screen is not finished here, so it stays beneath the reset screen.
				// The extras pass the phone value and mark the entry path as "question".
				Intent intent2 = new Intent(activity, RestPassWordActivity.class);
				intent2.putExtra("phone", activity.phone);
				intent2.putExtra("fromOptions", "question");
				// Request code 9 comes back to YzQuestionActivity's onActivityResult when the
				// reset screen closes.
				activity.startActivityForResult(intent2, 9);
				return;
			} else {
				activity.showShortToast(jsonresults.getMessage());
				return;
			}
		}
	}
