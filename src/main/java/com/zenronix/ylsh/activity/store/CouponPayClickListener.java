/*
 * Starts payment for the coupon on the detail screen, or sends the user to login first when no
 * customer is signed in.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.view.View;

import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.DensityUtil;

class CouponPayClickListener implements View.OnClickListener {
	final CouponDetailActivity activity;
	
	CouponPayClickListener(CouponDetailActivity couponDetailActivity) {
		this.activity = couponDetailActivity;
	}
	@Override
	public void onClick(View view) {
		if (MainApplication.currentCustomer == null) {
			// Request code 6 tags this login round trip, and no payment screen is opened in this
			// branch.
			DensityUtil.toLogin(activity, 6, "RESULT_OK_KEY");
		} else {
			Intent phoneIntent = new Intent(
					activity.appContext, PhonePayActivity.class);
			phoneIntent.putExtra("from", "other");
			phoneIntent.putExtra("chooseCvo", activity.coupon);
			activity.startActivity(phoneIntent);
		}
	}
}
