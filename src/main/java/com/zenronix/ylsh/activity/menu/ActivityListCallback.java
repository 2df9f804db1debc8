/*
 * Fills JcActivity's two activity lists from a list request and then shows the first list. Each
 * row is sorted by its over flag: 1 goes to activities, 0 goes to otherActivities, and any other
 * value is dropped.
 */
package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysMerchantActivityVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class ActivityListCallback implements
		ResultCallback<JsonResults<List<SysMerchantActivityVo>>> {

	final JcActivity activity;
	
	ActivityListCallback(JcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysMerchantActivityVo>>> task,
			JsonResults<List<SysMerchantActivityVo>> data, Exception ex) {
		MyProgressDialog.dismiss();
		// The pull-to-refresh state ends whether the request succeeded or failed.
		activity.listView.onRefreshComplete();
		if (ex == null && data != null) {
			if (data.getStatus() != 200) {
				Toast.makeText(activity.appContext, data.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				// Both lists are cleared before being refilled, so a refresh replaces earlier rows
				// instead of adding to them.
				activity.activities.clear();
				activity.otherActivities.clear();
				int index = 0;
				for (int i = 0; i < data.getRows().size(); i++) {
					index = data.getRows().get(i).getOverFlag();
					if (1 == index) {
						activity.activities.add(data.getRows().get(i));
					} else if (0 == index) {
						activity.otherActivities.add(data.getRows().get(i));
					}
				}
			}
			// This runs for any non-null reply, including a non-200 status, in which case the
			// lists are redisplayed unchanged.
			activity.showActivities(activity.activities);
		} else {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		}
	}

}
