/*
 * Click listener that asks the convenience payment activity to show its deal page, finishing the
 * activity if that throws.
 */
package com.zenronix.ylsh.activity.bianmin;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final ConveniencePaymentActivity activity;

	ActionClickListener(ConveniencePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.showDealPage();
		} catch (Exception e) {
			activity.finish();
		}
	}
}
