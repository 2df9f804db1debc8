/*
 * Reports the outcome of an address request whose reply body is never read. Failures and non-200
 * statuses show a toast, and a 200 makes the activity reload its addresses. Unlike
 * AddressListCallback, it touches no progress dialog and has no 401 branch.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class AddressResultCallback implements ResultCallback<JsonResults<List<?>>> {
	final MyAddressListActivity activity;

	AddressResultCallback(MyAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(
		RequestTask<JsonResults<List<?>>> sender,
		JsonResults<List<?>> jsonResults,
		Exception exception
	) {
		if(exception != null || jsonResults == null) {
        	Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
        	return;
        }
        if(jsonResults.getStatus() != 200) {
        	Toast.makeText(activity.appContext, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
        	activity.loadAddresses();
        }
	}
}
