/*
 * Receives letters picked on the index bar; onItemClick ignores the letter, so picking one changes
 * nothing.
 */
package com.zenronix.ylsh.activity.bianmin;

import com.zenronix.ylsh.widget.BladeView.OnItemClickListener;

class LetterSelectListener implements OnItemClickListener {
	final ConveniencePaymentActivity activity;

	LetterSelectListener(ConveniencePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(String letter) {
	}
}
