/*
 * Handles the reply to an activity-detail request made from JcActivity. It closes the progress
 * dialog, then either toasts an error or opens ActivityDetailListActivity with the returned
 * merchants. The activity id and memo given at construction are passed on as extras, together with
 * the JcActivity's current type, so the list screen gets the same context the request was made
 * with.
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

class ActivityDetailCallback implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {

	final JcActivity activity;
	private final String activityId;
	private final String memo;
	
	ActivityDetailCallback(JcActivity activity, String activityId, String memo) {
		this.activity = activity;
		this.activityId = activityId;
		this.memo = memo;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> task,
			JsonResults<List<MerchantMobileVo>> data, Exception ex) {
		// Dismissing first closes the dialog on every branch, whether the request succeeded or
		// failed.
		MyProgressDialog.dismiss();
		if (ex == null && data != null) {
			if (data.getStatus() != 200) {
				Toast.makeText(activity.appContext, data.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				List<MerchantMobileVo> list = data.getRows();
				if (list.size() != 0) {
					Intent intent = new Intent(activity.appContext,
							ActivityDetailListActivity.class);
					Bundle bundle = new Bundle();
					// The cast requires the row list produced by the JSON layer to be
					// Serializable. The list screen reads it back under the "detailList" key.
					bundle.putSerializable("detailList",
							(Serializable) list);
					intent.putExtras(bundle);
					intent.putExtra("activityId", activityId);
					intent.putExtra("type", activity.type);
					intent.putExtra("memoString", memo);
					activity.startActivity(intent);
				} else {
					// An empty result only toasts and stays on this screen, so the list screen is
					// never opened without rows.
					Toast.makeText(activity.appContext, "未搜索到数据",
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!",
					Toast.LENGTH_SHORT).show();
		}
	}

}
