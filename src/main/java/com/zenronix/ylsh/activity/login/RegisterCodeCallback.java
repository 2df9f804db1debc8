/*
 * Handles the reply to the verification-code request for RegisterActivity. The progress dialog is
 * dismissed first. An exception or a null result shows the same short toast, with the stack trace
 * printed for an exception. Status 200 shows a success toast, and the registration screen stays
 * open so the user can finish the form.
 */
package com.zenronix.ylsh.activity.login;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class RegisterCodeCallback implements ResultCallback<JsonResults<List<SysCustomerVo>>> {
    final RegisterActivity registerActivity;

        RegisterCodeCallback(RegisterActivity registeractivity) {
            registerActivity =registeractivity;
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
                MyProgressDialog.dismiss();
                registerActivity.showShortToast("\u7F51\u7EDC\u5F02\u5E38\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E\uFF01");
                return;
            }
            if (jsonresults.getStatus() == 200) {
                MyProgressDialog.dismiss();
                registerActivity.showShortToast("\u83b7\u53d6\u9a8c\u8bc1\u7801\u6210\u529f");
            } else {
                // Any status other than 200 shows the server's message text as the toast.
                registerActivity.showShortToast(jsonresults.getMessage());
            }
        }
    }
