/*
 * Follows the same reply flow as ResetPasswordCallback for RestPassWordActivity, but is typed for
 * a reply whose payload is a list. The progress dialog is dismissed first, and an exception or a
 * null result shows a short toast. Status 200 sets result -1 (Activity.RESULT_OK), finishes the
 * activity and shows a success toast. Any other status shows the server's message as the toast.
 */
package com.zenronix.ylsh.activity.login;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class ResetPasswordListCallback implements ResultCallback<JsonResults<List<?>>> {
        final RestPassWordActivity activity;

        ResetPasswordListCallback(RestPassWordActivity restpasswordactivity) {
            activity = restpasswordactivity;
        }

        @Override
        public void onResult(RequestTask<JsonResults<List<?>>> requesttask, JsonResults<List<?>> jsonresults, Exception exception) {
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
            	// setResult comes before finish() so the starting activity receives the code.
            	activity.setResult(-1);
            	activity.finish();
            	activity.showShortToast("\u91CD\u7F6E\u5BC6\u7801\u6210\u529F");
            } else {
            	activity.showShortToast(jsonresults.getMessage());
            }
            return;
        }
    }
