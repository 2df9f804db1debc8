/*
 * Opens the store address screen, passing the merchant's longitude and latitude as extras.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.view.View;

class StoreAddrClickListener2 implements View.OnClickListener {
	final GoodsInfoActivity activity;
	
	StoreAddrClickListener2(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent toCotentPageIntent = new Intent(activity, StoreAddrActivity.class);
		// Reads activity.merchant without a check, so it relies on the merchant lookup having
		// already set that field.
		toCotentPageIntent.putExtra("Longitude",
				activity.merchant.getLongitude());
		toCotentPageIntent.putExtra("Latitude",
				activity.merchant.getLatitude());
		activity.startActivity(toCotentPageIntent);
	}
}
