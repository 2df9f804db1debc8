/*
 * Handles the merchant list returned for an activity detail query. It closes the progress dialog
 * first, then reports network failures or the server message as toasts. It tells the user when no
 * merchants were found, and otherwise opens the detail list screen with the merchants plus the
 * activity id and type this callback was built with.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.activity.menu.activityDetail.ActivityDetailListActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

class ActivityDetailCallback2 implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {

	final UnionPayHomeActivity activity;
	private final String activityId;
	private final int type;

	ActivityDetailCallback2(UnionPayHomeActivity activity,
			String activityId, int type) {
		this.activity = activity;
		this.activityId = activityId;
		this.type = type;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> task,
			JsonResults<List<MerchantMobileVo>> results, Exception exception) {
		// Dismissal comes before every branch, so the dialog closes on errors as well as on
		// success.
		MyProgressDialog.dismiss();
		if (exception != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			exception.printStackTrace();
		} else if (results == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置",
					Toast.LENGTH_SHORT).show();
		} else {
			if (results.getStatus() == 200) {
				List<MerchantMobileVo> merchants = results.getRows();
				if (merchants.size()==0){
					Toast.makeText(activity.appContext, "未搜索到数据",
							Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent(activity.appContext, ActivityDetailListActivity.class);
					Bundle bundle = new Bundle();
					// The list object itself goes into the bundle, so the cast succeeds only if
					// the concrete list type returned by getRows is serializable.
					bundle.putSerializable("detailList",
							(Serializable) merchants);
					intent.putExtras(bundle);
					intent.putExtra("activityId", activityId);
					intent.putExtra("type", type);
					activity.startActivity(intent);
				}

			} else {
				Toast.makeText(activity.appContext, results.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
