/*
 * Turns the server's list of refund reasons into a RefundActivity launch. On status 200 the rows
 * are kept in activity.extraItems and sent as a Serializable under CommonKeyValueVo, with the
 * order number under ORDER_NO. These are the keys RefundActivity.onCreate reads, and the activity
 * starts with request code 0. Failures only show a toast, and the progress dialog is dismissed on
 * every path.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.CommonKeyValueVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

class RefundListCallback implements
		ResultCallback<JsonResults<List<CommonKeyValueVo>>> {
	final MyBillInfoActivity activity;

	RefundListCallback(MyBillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<CommonKeyValueVo>>> task,
			JsonResults<List<CommonKeyValueVo>> value, Exception exception) {
		if (exception != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			MyProgressDialog.dismiss();
		} else {
			if (value == null) {
				Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
			} else if (value.getStatus() != 200) {
				Toast.makeText(activity, value.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				activity.extraItems = value.getRows();
				Intent intent = new Intent(activity, RefundActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("CommonKeyValueVo",
						(Serializable) activity.extraItems);
				intent.putExtras(bundle);
				intent.putExtra("ORDER_NO", activity.order.getOrderNo());
				activity.startActivityForResult(intent, 0);
			}

			// This single dismiss covers the null, error-status and success branches; the
			// exception branch dismisses before it leaves.
			MyProgressDialog.dismiss();
		}
	}
}
