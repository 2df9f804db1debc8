/*
 * Applies the card and ticket list reply to MyKqActivity. It always stops the progress dialog and
 * the pull-to-refresh animation first. A failure or missing reply shows a toast and redraws with
 * initData from the current kqList. A 401 hands off to login, and any other non-200 status shows
 * the server's message. On 200, the rows replace kqList before initData runs.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.SysCardTicketDetailBean;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class KqTicketCallback implements ResultCallback<JsonResults<List<SysCardTicketDetailBean>>> {
	final MyKqActivity activity;

	KqTicketCallback(MyKqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(
		RequestTask<JsonResults<List<SysCardTicketDetailBean>>> sender,
		JsonResults<List<SysCardTicketDetailBean>> jsonResults,
		Exception exception
	) {
		// Runs before branching, so both the spinner and the refresh header stop on every outcome.
		MyProgressDialog.dismiss();
		activity.listView.onRefreshComplete();
		if(exception != null) {
			Toast.makeText(activity.appContext, "网络连接超时!", Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			// Redrawing on failure shows the list as it already stood, since kqList is untouched.
			activity.initData();
			return;
		}
		if(jsonResults == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			activity.initData();
			return;
		}
		if(jsonResults.getStatus() == 401){
    		Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
    		// The 401 and non-200 paths skip initData, so the list is not redrawn.
    		DensityUtil.toLogin(activity,11,"RESULT_OK_KEY");
    	} else if(jsonResults.getStatus() != 200) {
    		Toast.makeText(activity.appContext, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
    	} else {
    		// A 200 with no rows returns early, keeping the previous kqList and skipping
    		// initData.
    		if(jsonResults.getRows() == null) {
    			return;
    		}
        	activity.kqList = jsonResults.getRows();
        	activity.initData();
    	}
	}
}
