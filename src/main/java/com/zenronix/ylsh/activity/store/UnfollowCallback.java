/*
 * Handles the reply to an unfollow request from StoreInfoActivity. A network exception or null
 * result shows a toast and closes the progress dialog. Status 401 sends the user to login. Status
 * 200 marks the merchant unfollowed, relabels the button and broadcasts the merchant id. Any other
 * status only shows the server message.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class UnfollowCallback implements
		ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {
	final StoreInfoActivity activity;

	UnfollowCallback(StoreInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysOrderPayCalcVo>>> task,
			JsonResults<List<SysOrderPayCalcVo>> results, Exception e) {
		if (e != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
			MyProgressDialog.dismiss();
		} else if (results == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			MyProgressDialog.dismiss();
		} else {
			if (results.getStatus() != 200) {
				if (results.getStatus() == 401) {
					Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
					DensityUtil.toLogin(activity, 3, "RESULT_OK_KEY");
					// Returning here skips the dismiss below, leaving the progress dialog open
					// during the login redirect.
					return;
				} else {
					Toast.makeText(activity, results.getMessage(),
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(activity, "取消关注", Toast.LENGTH_SHORT).show();
				// Local state and the button label change only on status 200, so a failed unfollow
				// leaves the merchant marked followed.
				activity.merchant.setFollowed(false);
				activity.followButton.setText("关 注");
				// Same action and id extra as FollowCallback's broadcast.
				Intent followIntent = new Intent("MerchantMobileVo");
				followIntent.putExtra("id", activity.merchant.getMid());
				activity.sendBroadcast(followIntent);
			}
			// Runs for every status except 401.
			MyProgressDialog.dismiss();
		}
	}
}
