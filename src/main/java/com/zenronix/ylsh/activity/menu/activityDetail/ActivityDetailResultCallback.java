/*
 * Handles the activity-detail response for ActivityDetail. An exception or a null result shows a
 * network toast, a non-200 status returns without any message, and a 200 status stores the rows in
 * the screen's merchants field. Only that field is set: no list, adapter or view is updated from
 * this callback.
 */
package com.zenronix.ylsh.activity.menu.activityDetail;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.net.HttpURLConnection;
import java.util.List;

class ActivityDetailResultCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>>{
	final ActivityDetail detail;
	
	ActivityDetailResultCallback(ActivityDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onResult(final RequestTask<JsonResults<List<MerchantMobileVo>>> request, final JsonResults<List<MerchantMobileVo>> result, final Exception e) {
		if (e != null) {
			Toast.makeText(detail.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} else if (result==null) {
			Toast.makeText(detail.appContext, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
		} else if (result.getStatus() != HttpURLConnection.HTTP_OK) {
			return;
		} else {
			detail.merchants = result.getRows();
		}
	}
}
