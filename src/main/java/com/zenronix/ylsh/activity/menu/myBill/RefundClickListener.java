/*
 * Starts the refund flow from the bill detail screen by showing the refunding progress dialog and
 * then calling loadCertificates; this listener never dismisses the dialog itself.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.view.View;

import com.zenronix.ylsh.widget.MyProgressDialog;

class RefundClickListener implements View.OnClickListener {
	final MyBillInfoActivity activity;

	RefundClickListener(MyBillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyProgressDialog.show(activity, "正在退款...");
		activity.loadCertificates();
	}
}
