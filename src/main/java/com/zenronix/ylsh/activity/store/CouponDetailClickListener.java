/*
 * On click, asks the coupon detail activity to load its merchant, and does nothing while
 * merchantId is still null.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

class CouponDetailClickListener implements View.OnClickListener{
	final CouponDetailActivity activity;
	
	CouponDetailClickListener(CouponDetailActivity couponDetailActivity) {
		this.activity = couponDetailActivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.merchantId != null) {
			activity.loadMerchant(activity.merchantId);
		}
	}
}
