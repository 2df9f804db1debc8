/*
 * Loads the current customer for PersonalInfoDetailActivity. A network failure or missing reply
 * shows a toast. A 401 opens LoginActivity with the int extra fromValue set to 2, and any other
 * non-200 status shows the server's message. A 200 with rows stores the first row in
 * MainApplication.currentCustomer and redraws through refreshUserInfoViews. No progress dialog is
 * touched.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class PersonalInfoDetailCustomerCallback implements ResultCallback<JsonResults<List<SysCustomerVo>>> {

    final PersonalInfoDetailActivity activity;

	PersonalInfoDetailCustomerCallback(PersonalInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysCustomerVo>>> sender,
			JsonResults<List<SysCustomerVo>> jsonResults, Exception exception) {

		if(exception != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			return;
		}
		
		if(jsonResults == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(jsonResults.getStatus() != 200) {
			if(jsonResults.getStatus() == 401){
        		Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
        		Intent intent = new Intent(activity,LoginActivity.class);
        		intent.putExtra("fromValue", 2);
        		// The login screen is started without finishing this activity, so it stays on the
        		// back stack beneath it.
        		activity.startActivity(intent);
        	} else {
        		Toast.makeText(activity.appContext, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
        	}
		} else if(jsonResults.getRows().size() > 0) {
			// Only the first row is kept, and the views are redrawn from that shared field.
			MainApplication.currentCustomer = jsonResults.getRows().get(0);
			activity.refreshUserInfoViews();
		} else {
			// A 200 with no rows shows the server's message instead of redrawing.
			Toast.makeText(activity.appContext, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
		}
		
	}

}
