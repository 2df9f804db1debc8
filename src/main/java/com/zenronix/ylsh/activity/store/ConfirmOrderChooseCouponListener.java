/*
 * Opens the coupon picker when tapped, hands it the order screen's current coupon list, and waits
 * for the picker's reply under request code 19.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

/**
 * 
* @ClassName: ConfirmOrderChooseCouponListener
* @Description: 选择优惠券点击事件
 */
class ConfirmOrderChooseCouponListener implements View.OnClickListener {
	final ConfirmOrderActivity activity;

	ConfirmOrderChooseCouponListener(ConfirmOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击选择优惠券，显示可用券列表
		Intent intent = new Intent(activity, ChooseCouponActivity.class);
		Bundle bundle = new Bundle();
		// The list must be Serializable at runtime for this cast to succeed and for the Bundle to
		// carry it.
		bundle.putSerializable("coupons", (Serializable) activity.coupons);
		intent.putExtras(bundle);
		// The order screen's onActivityResult must check for code 19 to receive the picker's
		// reply.
		activity.startActivityForResult(intent,
				19);
	}
}
