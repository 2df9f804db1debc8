/*
 * Handles the reply to a request whose result is a JsonResults holding a list of SysCustomerVo,
 * for the LoginActivity it was built with. A thrown exception and a null result both show the same
 * short toast on that activity. For an exception, the stack trace is printed as well.
 */
package com.zenronix.ylsh.activity.login;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class LoginCallback2 implements ResultCallback<JsonResults<List<SysCustomerVo>>> {
	final LoginActivity loginActivity;

	LoginCallback2(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysCustomerVo>>> requesttask, JsonResults<List<SysCustomerVo>> jsonresults, Exception exception) {
		if (exception != null) {
			loginActivity.showShortToast("\u7F51\u7EDC\u5F02\u5E38\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E\uFF01");
			exception.printStackTrace();
			return;
		}
		if (jsonresults == null) {
			loginActivity.showShortToast("\u7F51\u7EDC\u5F02\u5E38\uFF01\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8BBE\u7F6E\uFF01");
			return;
		}
		jsonresults.getStatus();
	}
}
