package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.view.View;

/**
 * The goods page's map button: shows the merchant's location on StoreAddrActivity.
 */
class StoreMapClickListener implements View.OnClickListener {
	final GoodsInfoActivity activity;

	StoreMapClickListener(GoodsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// merchant is loaded by MerchantInfoCallback before the page is shown.
		Intent intent = new Intent(activity, StoreAddrActivity.class);
		intent.putExtra("Longitude", activity.merchant.getLongitude());
		intent.putExtra("Latitude", activity.merchant.getLatitude());
		activity.startActivity(intent);
	}
}
