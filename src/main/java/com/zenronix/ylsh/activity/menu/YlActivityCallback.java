/*
 * Opens the bank-card offer detail screen from a reply carrying a single object. On status 200
 * with a non-null result it passes the object as the "YlActivityVo" extra. Otherwise it reports
 * network errors or the server message as toasts.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.activity.ylactivity.YlDetailActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.YlActivityVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class YlActivityCallback implements ResultCallback<JsonResults<YlActivityVo>> {
	final UnionPayHomeActivity activity;
	YlActivityCallback(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<YlActivityVo>> task,
			JsonResults<YlActivityVo> results, Exception exception) {
		if (exception != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			exception.printStackTrace();
			// The progress dialog is dismissed on each of the three outcomes: once in each error
			// branch here and once after the status check below.
			MyProgressDialog.dismiss();
		} else if (results == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置",
					Toast.LENGTH_SHORT).show();
			MyProgressDialog.dismiss();
		} else {
			if (results.getStatus() == 200) {
				YlActivityVo yl = results.getResult();
				// A 200 reply with a null result closes the dialog and shows nothing.
				if (yl != null) {
					Intent intent = new Intent(activity,
							YlDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("YlActivityVo", yl);
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			} else {
				Toast.makeText(activity.appContext, results.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			MyProgressDialog.dismiss();
		}
	}

}
