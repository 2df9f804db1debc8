/*
 * Handles a row's delete button by toasting the position and its adapter item, read before
 * removeStore drops that row.
 */
package com.zenronix.ylsh.activity.bianmin;

import android.widget.Toast;

import com.zenronix.ylsh.widget.MySrcollListView.DelButtonClickListener;

class DelButtonListener implements DelButtonClickListener {
	final ConveniencePaymentActivity activity;

	DelButtonListener(ConveniencePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void clickHappend(int position) {
		Toast.makeText(activity,
				position + " : " + activity.adapter.getItem(position),
				Toast.LENGTH_LONG).show();
		activity.adapter.removeStore(position);
	}
}
