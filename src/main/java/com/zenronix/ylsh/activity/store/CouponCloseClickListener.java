/*
 * Closes the coupon detail screen when the attached view is clicked, by finishing the owning
 * activity.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

class CouponCloseClickListener implements View.OnClickListener {
	final CouponDetailActivity activity;
	
	CouponCloseClickListener(CouponDetailActivity couponDetailActivity) {
		this.activity = couponDetailActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
