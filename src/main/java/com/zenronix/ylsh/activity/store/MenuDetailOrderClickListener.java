/*
 * Opens OrderActivity for the merchant whose menu is shown, passing its id as mid.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.view.View;

class MenuDetailOrderClickListener implements View.OnClickListener {
	final MenuDetailActivity activity;

	MenuDetailOrderClickListener(MenuDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				OrderActivity.class);

		// merchantId is read when the button is tapped, so it must be set before then.
		intent.putExtra("mid", activity.merchantId);

		activity.startActivity(intent);
	}
}
