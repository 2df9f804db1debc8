/*
 * Stores the categories and business circles from a successful group-buying reply on the activity.
 * A non-200 status shows the server message, and an exception is only printed.
 */
package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

class GroupBuyingCategoryCallback implements ResultCallback<JsonResults<?>> {

	final NewGroupBuyingClassifyActivity activity;
	GroupBuyingCategoryCallback (NewGroupBuyingClassifyActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<?>> task,
			JsonResults<?> results, Exception exception) {
		// A null result with no exception leaves the activity's fields untouched and shows
		// nothing.
		if (exception != null) {
			exception.printStackTrace();
		} else {
			if (results != null) {
				if (results.getStatus() != 200) {
					Toast.makeText(activity.appContext,  results.getMessage(), Toast.LENGTH_SHORT).show();
				} else {

					activity.categories = results.getCategorys();
					activity.circles = results.getBussinessCircles();
				}
			}
		}
	}

}
