/*
 * Handles the reply after PersonInfoEditActivity submits its input. A 200 with at least one row
 * stores the first row as MainApplication.currentCustomer, returns inputEdit's text to the caller
 * under the extra "str" with RESULT_OK, and finishes the activity. Every other outcome shows a
 * toast, or on 401 hands off to login, and leaves the screen open.
 */
package com.zenronix.ylsh.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class PersonInfoEditCallback implements ResultCallback<JsonResults<List<SysCustomerVo>>>{

    final PersonInfoEditActivity activity;
	
    PersonInfoEditCallback(PersonInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysCustomerVo>>> sender,
			JsonResults<List<SysCustomerVo>> jsonResults, Exception exception) {
		// Dismissed at the top so every branch, including the early returns, closes the dialog.
		MyProgressDialog.dismiss();
		
		if(exception != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			return;
		}
		
		if(jsonResults == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			return;
		}

		if(jsonResults.getStatus() == 401){
    		Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
    		DensityUtil.toLogin(activity,14,"RESULT_OK_KEY");
    	} else if(jsonResults.getStatus() != 200) {
    		Toast.makeText(activity.appContext, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
    	} else if(jsonResults.getRows().size() > 0) {
    		// Only the first row is used; any further rows are ignored.
    		MainApplication.currentCustomer = jsonResults.getRows().get(0);
    		Intent intent = new Intent();
    		// The returned text is read from the edit field when the reply arrives, not taken from
    		// the server's data.
    		intent.putExtra("str",activity.inputEdit.getText().toString());
    		activity.setResult(Activity.RESULT_OK, intent);
    		activity.finish();
    	} else {
    		// A 200 with an empty row list shows the server's message and keeps the user on the
    		// edit screen.
    		Toast.makeText(activity.appContext, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
    	}
	}

}
