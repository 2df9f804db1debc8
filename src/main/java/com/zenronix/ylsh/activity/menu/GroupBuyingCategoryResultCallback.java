/*
 * Stores the categories and business circles into the classify activity's fields when the response
 * status is HTTP 200. A non-200 status shows the server message as a toast, an exception is only
 * printed, and a null result changes nothing.
 */
package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.net.HttpURLConnection;

//获取一级二级菜单以及商圈
class GroupBuyingCategoryResultCallback implements ResultCallback<JsonResults<?>> {
	final GroupBuyingClassifyActivity activity;

	GroupBuyingCategoryResultCallback(GroupBuyingClassifyActivity groupBuyingClassifyActivity) {
		activity = groupBuyingClassifyActivity;
	}

	@Override
	public void onResult(final RequestTask<JsonResults<?>> request, final JsonResults<?> result, final Exception e) {
		if (e != null) {
			e.printStackTrace();
		} else if (result != null) {
			if (result.getStatus() != HttpURLConnection.HTTP_OK) {
				Toast.makeText(activity.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				activity.categories = result.getCategorys();
				activity.circles = result.getBussinessCircles();
			}
		}
	}
}
