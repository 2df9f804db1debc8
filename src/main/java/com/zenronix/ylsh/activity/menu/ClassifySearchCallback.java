package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

/**
 * On status 200 stores the categories and business circles. Any other status toasts the server
 * message. An exception is printed and a network error toasted, and a null result is ignored.
 */
class ClassifySearchCallback implements 
		ResultCallback<JsonResults<?>> {
	
	final GroupBuyingClassifySearchActivity activity;
	
	ClassifySearchCallback(GroupBuyingClassifySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<?>> task,
			JsonResults<?> data, Exception ex) {
		if (ex != null) {
			ex.printStackTrace();
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		} else if (data != null) {
			if (data.getStatus() != 200) {
				Toast.makeText(activity.appContext, data.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				activity.categories = data.getCategorys();
				activity.businessCircles = data.getBussinessCircles();
			}
		}
	}

}
