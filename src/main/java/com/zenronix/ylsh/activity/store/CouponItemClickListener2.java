/*
 * Turns a tap on a coupon list row into a detail request, passing the coupon's id and merchant id
 * to the activity.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.bean.entity.SysCouponVo;

class CouponItemClickListener2 implements
		AdapterView.OnItemClickListener {
	final CouponActivity activity;

	CouponItemClickListener2(CouponActivity couponActivity) {
		this.activity = couponActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions are offset by one, so a tap at position 1 reads index 0 from both the
		// coupon list and the adapter.
		String mid = activity.coupons.get(position - 1).getMid();
		SysCouponVo sysCouponVo = (SysCouponVo) activity.adapter
				.getItem(position - 1);
		activity.loadCouponInfo(sysCouponVo.getId(), mid);
	}
}
