/*
 * Returns the tapped coupon to the calling activity as a result and closes the chooser.
 */
package com.zenronix.ylsh.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class CouponSelectListener implements AdapterView.OnItemClickListener {

	final ChooseCouponActivity activity;

	CouponSelectListener(ChooseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The element is cast to Serializable for the bundle, so a coupon type that is not
		// Serializable would throw ClassCastException here.
		bundle.putSerializable("coupon", (Serializable) activity.coupons.get(position));
		intent.putExtras(bundle);
		// The caller receives RESULT_OK with the coupon under the "coupon" key.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
