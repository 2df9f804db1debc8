/*
 * Processes one page of the promotion list from the server. Page 1 replaces the list contents and
 * goes through initData, which attaches the adapter, while later pages append and call refreshList
 * to notify it. Every path dismisses the progress dialog and ends the refresh spinner, and
 * failures step back the page counter that loadActivities advanced.
 */
package com.zenronix.ylsh.activity.ylactivity;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.YlActivityVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class ActivityListCallback implements ResultCallback<JsonResults<List<YlActivityVo>>> {

	final YlActivity activity;
	
	ActivityListCallback(YlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<YlActivityVo>>> task,
			JsonResults<List<YlActivityVo>> result, Exception error) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((error != null || result == null || result.getStatus() != 200) && activity.page > 1) {
			activity.page--;
		}
		MyProgressDialog.dismiss();
		activity.listView.onRefreshComplete();
		if (error != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			error.printStackTrace();
			activity.listView.onRefreshComplete();
			// initData is called again so the empty view shows when nothing has loaded yet.
			activity.initData();
		} else if (result == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			activity.listView.onRefreshComplete();
			activity.initData();
		} else if (result.getStatus() != 200) {
			Toast.makeText(activity.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
			activity.initData();
		} else {
			// Page 1 clears the list in place, because the adapter holds this same list object.
			if (activity.page == 1) {
				activity.activities.clear();
				activity.activities.addAll(result.getRows());
				activity.initData();
			} else {
				// An empty later page marks the end of the data, and appending its zero rows below
				// changes nothing.
				if (result.getRows().size() == 0) {
					Toast.makeText(activity.appContext, "没有更多的活动了", Toast.LENGTH_SHORT)
						.show();
					activity.initData();
				}
				activity.activities.addAll(result.getRows());
				activity.refreshList();
			}		
		}
	}
	
}
