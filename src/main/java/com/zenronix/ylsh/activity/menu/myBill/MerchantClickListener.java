/*
 * Opens the merchant of the shown order by passing activity.order's mercId to openMerchant, so
 * order must already be set.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.view.View;

class MerchantClickListener implements View.OnClickListener {
	final MyBillInfoActivity activity;

	MerchantClickListener(MyBillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMerchant(activity.order.getMercId());
	}
}
