/*
 * Opens StoreAddrActivity for the store shown in StoreInfoActivity, passing the merchant's
 * longitude and latitude as the extras "Longitude" and "Latitude", so activity.merchant must be
 * set before any click.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.view.View;

class StoreAddrClickListener implements View.OnClickListener {
	final StoreInfoActivity activity;

	StoreAddrClickListener(StoreInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StoreAddrActivity.class);
		intent.putExtra("Longitude", activity.merchant.getLongitude());
		intent.putExtra("Latitude", activity.merchant.getLatitude());
		activity.startActivity(intent);
	}
}
