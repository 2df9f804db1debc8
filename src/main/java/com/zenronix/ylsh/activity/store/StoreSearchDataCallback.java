/*
 * On status 200, stores the categories and business circles returned by the filter data request in
 * the activity. Other statuses show the server's message.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

//商家搜索获取商圈还有分类
class StoreSearchDataCallback implements
		ResultCallback<JsonResults<?>> {
	final StoreSearchActivity activity;
	StoreSearchDataCallback(StoreSearchActivity storeSearchActivity) {
		this.activity = storeSearchActivity;
	}
	
	@Override
	public void onResult(RequestTask<JsonResults<?>> requestTask,
			JsonResults<?> jsonResults, Exception e) {
		// Failures are only logged and a null response is ignored, so categories and circles keep
		// whatever values they had before.
		if (e != null) {
			e.printStackTrace();
		} else if (jsonResults != null) {
			if (jsonResults.getStatus() != 200) {
				Toast.makeText(activity, jsonResults.getMessage(),
						Toast.LENGTH_SHORT)
						.show();
			} else {
				activity.categories = jsonResults
						.getCategorys();
				activity.circles = jsonResults
						.getBussinessCircles();
			}
		}
	}
}
