/*
 * Opens the store info screen for the merchant loaded on the goods info screen, passing it as a
 * Serializable under "merchantMobileVo". Until the merchant lookup has filled activity.merchant,
 * the click does nothing.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StoreInfoClickListener2 implements View.OnClickListener{
	final GoodsInfoActivity activity;
	
	StoreInfoClickListener2(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.merchant != null) {
			Intent toStoreInfoIntent = new Intent(activity,
					StoreInfoActivity.class);
			Bundle toStoreInfoBundle = new Bundle();
			toStoreInfoBundle.putSerializable("merchantMobileVo",
					activity.merchant);
			toStoreInfoIntent.putExtras(toStoreInfoBundle);
			activity.startActivity(toStoreInfoIntent);
		}
	}
}
