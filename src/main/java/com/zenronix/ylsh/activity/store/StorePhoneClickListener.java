/*
 * Opens the phone dialer with the store merchant's number filled in when that number is tapped.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Tapping the store's phone number opens the dialer with it.
 */
class StorePhoneClickListener implements View.OnClickListener {
	final StoreInfoActivity activity;

	StorePhoneClickListener(StoreInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_DIAL only fills in the dialer without placing the call. The tel: URI carries the
		// number exactly as getPhone returns it.
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.merchant.getPhone()));
		activity.startActivity(intent);
	}
}
