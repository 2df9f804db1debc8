package com.zenronix.ylsh.activity.menu.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the ticket list when a refund changes it ("PaymentTickey", sent by MyBillInfoActivity).
 */
class PaymentTicketReceiver extends BroadcastReceiver {

	final PaymentTicketActivity activity;

	PaymentTicketReceiver(PaymentTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("PaymentTickey".equals(intent.getAction())) {
			activity.requestTickets();
		}
	}
}
