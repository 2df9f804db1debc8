/*
 * Handles the coupon-detail request started from the coupon list. It dismisses the shared progress
 * dialog first, then on a 200 response with a coupon it opens the detail screen with that coupon
 * and the merchant id captured at construction. Otherwise it shows a network-error toast.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class CouponDetailCallback2 implements
		ResultCallback<JsonResults<SysCouponVo>> {
	final CouponActivity activity;
	/**
	 * Merchant id of the tapped coupon, forwarded unchanged to the detail screen as the "mid"
	 * string extra.
	 */
	private final String mid;
	CouponDetailCallback2(CouponActivity couponActivity, String mid) {
		this.activity = couponActivity;
		this.mid = mid;
	}
	
	@Override
	public void onResult(RequestTask<JsonResults<SysCouponVo>> requestTask,
			JsonResults<SysCouponVo> jsonResults, Exception e) {
		// Dismissed before any branch, so the dialog closes on every outcome.
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(activity, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
		} else if (jsonResults == null) {
			Toast.makeText(activity, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
		} else {
			// A status other than 200 falls through silently, with no toast and no navigation.
			if (jsonResults.getStatus() == 200) {
				SysCouponVo sysCouponVo = jsonResults
						.getResult();

				if (sysCouponVo != null) {
					Intent toCouponDetailIntent = new Intent(
							activity, CouponDetailActivity.class);
					Bundle couponDetailBundle = new Bundle();
					// The coupon travels as a Serializable under "SysCouponVo", next to the
					// separate "mid" extra.
					couponDetailBundle.putSerializable("SysCouponVo",
							sysCouponVo);
					toCouponDetailIntent.putExtra("mid", mid);
					toCouponDetailIntent.putExtras(couponDetailBundle);
					activity.startActivity(toCouponDetailIntent);
				} else {
					Toast.makeText(activity, "网络异常,请检查网络设置",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
