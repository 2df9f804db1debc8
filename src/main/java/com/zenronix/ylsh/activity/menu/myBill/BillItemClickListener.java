/*
 * Opens the screen for a tapped bill. The bill travels as a Serializable under "data" inside a
 * Bundle stored as the "bundle" extra, and request code 2 lets MyBillActivity react when that
 * screen returns.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.bean.entity.SysOrderVo;

import java.io.Serializable;

class BillItemClickListener implements AdapterView.OnItemClickListener {
	final MyBillActivity activity;

	BillItemClickListener(MyBillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position runs one ahead of the bills index, so position 1 reads bills.get(0).
		// Type 6 bills go to OrderingRecordActivity and every other type goes to
		// MyBillInfoActivity.
		if (activity.bills.get(position - 1).getType() == 6) {
			Intent intent = new Intent(activity,
					OrderingRecordActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", (Serializable) activity.bills.get(position - 1));
			intent.putExtra("bundle", bundle);
			activity.startActivityForResult(intent, 2);
		} else {
			Intent intent = new Intent(activity,
					MyBillInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", (Serializable) activity.bills.get(position - 1));
			intent.putExtra("bundle", bundle);
			activity.startActivityForResult(intent, 2);
		}
	}
}
