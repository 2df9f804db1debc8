/*
 * Requests the details of a tapped coupon from the grid, passing along the merchant id that
 * started the activity.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.bean.entity.SysCouponVo;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final GridCouponActivity activity;

	CouponItemClickListener(GridCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The click position indexes activity.coupons directly, so the list and the grid must stay
		// in the same order.
		SysCouponVo vo = activity.coupons.get(position);
		// The merchant id is read from the "MID" extra in upper case.
		activity.requestCoupon(vo.getId(), activity.getIntent()
				.getStringExtra("MID"));
	}

}
