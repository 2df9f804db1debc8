/*
 * Handles the server reply to an add-address request made by EditAddressActivity. A thrown error
 * or a null reply shows a network warning. A 401 status opens the login screen, and any other
 * non-200 status shows the server's message. A 200 status reports success and closes the activity
 * with RESULT_OK.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class AddAddressCallback implements
		ResultCallback<JsonResults<List<SysCustomerVo>>> {

	final EditAddressActivity outer;

	AddAddressCallback(EditAddressActivity editaddressactivity) {
		outer = editaddressactivity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysCustomerVo>>> task,
			JsonResults<List<SysCustomerVo>> jsonresults, Exception e) {
		// A thrown exception and a missing reply get the same network warning, and the method
		// returns before any status is read.
		if (e != null || jsonresults == null) {
			Toast.makeText(outer.appContext, "网络异常！请检查网络设置！", 0).show();
			MyProgressDialog.dismiss();
			return;
		} else if (jsonresults.getStatus() != org.apache.http.HttpStatus.SC_OK) {

			if (jsonresults.getStatus() == org.apache.http.HttpStatus.SC_UNAUTHORIZED) {
				Toast.makeText(outer, "请重新登录", 0).show();

				// On 401 the login screen opens on top, but the edit screen stays open.
				Intent intent = new Intent(outer, LoginActivity.class);
				outer.startActivity(intent);
				MyProgressDialog.dismiss();
				return;
			} else
				Toast.makeText(outer.appContext, jsonresults.getMessage(), 0)
						.show();
		} else {
			Toast.makeText(outer.appContext, "添加地址成功", 0).show();
			// -1 is Activity.RESULT_OK, so the screen that launched the editor can tell that an
			// address was added.
			outer.setResult(-1);
			outer.finish();
		}
		// Only the success branch and the generic-error branch reach this line; the branches that
		// return early dismiss the dialog themselves.
		MyProgressDialog.dismiss();
	}
}
