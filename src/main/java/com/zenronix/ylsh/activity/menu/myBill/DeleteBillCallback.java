/*
 * Finishes a bill deletion in MyBillActivity. The row position is fixed when the callback is
 * built. Only a status-200 reply removes that row from the adapter; an exception, a null reply or
 * another status shows a toast and leaves the list unchanged.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

class DeleteBillCallback implements ResultCallback<JsonResults<?>> {
	final MyBillActivity activity;
	private final int position;

	DeleteBillCallback(MyBillActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResult(RequestTask<JsonResults<?>> task,
			JsonResults<?> value, Exception exception) {

		if (exception != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
		} else {
			if (value == null) {
				Toast.makeText(activity, "网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
			} else if (value.getStatus() != 200) {
				Toast.makeText(activity, value.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				activity.adapter.removeItem(position);
				// Once the last row is removed the empty view is shown, so deleting the only bill
				// leaves an empty screen.
				if (activity.adapter.getCount() < 1) {
					activity.emptyView.setVisibility(View.VISIBLE);
				}

				Toast.makeText(activity, "删除成功!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
