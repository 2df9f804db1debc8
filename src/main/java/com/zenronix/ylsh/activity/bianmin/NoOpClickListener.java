/*
 * Click listener for the search item whose onClick does nothing, so tapping it has no effect.
 */
package com.zenronix.ylsh.activity.bianmin;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final ConveniencePaymentActivity activity;

	NoOpClickListener(ConveniencePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
