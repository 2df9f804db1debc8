/*
 * Handles the reply to an address-list request and dismisses the progress dialog on every path. A
 * network failure or missing reply shows a network-error toast. A 401 opens LoginActivity, and any
 * other non-200 status shows the server's message. A 200 asks the activity to reload its addresses
 * through loadAddresses.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class AddressListCallback implements ResultCallback<JsonResults<List<SysCustomerVo>>> {
	final MyAddressListActivity activity;

	AddressListCallback(MyAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(
		RequestTask<JsonResults<List<SysCustomerVo>>> sender,
		JsonResults<List<SysCustomerVo>> jsonResults,
		Exception exception
	) {
		// Both failure cases return early, so they dismiss the dialog here because the shared
		// dismiss at the end never runs for them.
		if(exception != null || jsonResults == null) {
        	Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
        	MyProgressDialog.dismiss();
        	return;
        }
        if(jsonResults.getStatus() != 200) {
        	if(jsonResults.getStatus() == 401){
        		Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
        		Intent intent = new Intent(activity,LoginActivity.class);
        		activity.startActivity(intent);
        		// The 401 path also returns early and needs its own dismiss for the same reason.
        		MyProgressDialog.dismiss();
        		return;
        	} else {
        		Toast.makeText(activity.appContext, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
        	}
        } else {
        	// The returned list is not read; success only triggers loadAddresses.
        	activity.loadAddresses();
        }
        MyProgressDialog.dismiss();
	}
}
