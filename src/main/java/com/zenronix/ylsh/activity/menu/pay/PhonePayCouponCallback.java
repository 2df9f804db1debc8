/*
 * Handles the coupon lookup for PhonePayActivity. Only the first merchant in the rows is read.
 * When its coupon list is non-empty it becomes the activity's coupons. Every other outcome,
 * including errors, null results, a non-200 status or empty lists, sets the coupon label to 暂无优惠劵
 * and leaves coupons as they were.
 */
package com.zenronix.ylsh.activity.menu.pay;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 优惠券列表请求回调
 */
class PhonePayCouponCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>>{
	
	/**
	 * When true, any chosen coupon is dropped at the start of onResult, and if coupons are found
	 * the label is reset to 请选择优惠券; when false, selectedCoupon is kept and a successful lookup
	 * leaves the label untouched.
	 */
	private final boolean clearCoupon; 
	
	final PhonePayActivity phonePayActivity;
	
	PhonePayCouponCallback(final PhonePayActivity phonePayActivity, boolean clearCoupon){
		this.phonePayActivity = phonePayActivity;
		
		this.clearCoupon = clearCoupon;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> callingTask,
			JsonResults<List<MerchantMobileVo>> result, Exception error) {
		if(clearCoupon){
			phonePayActivity.selectedCoupon = null;
		}
		MyProgressDialog.dismiss();
		if (error != null) {
			error.printStackTrace();
			phonePayActivity.couponText.setText("暂无优惠劵");
		} else if (result == null) {
			phonePayActivity.couponText.setText("暂无优惠劵");
		} else {
			if (result.getStatus() != 200) {
				phonePayActivity.couponText.setText("暂无优惠劵");
			} else {
				if (result.getRows().size() == 0) {
					phonePayActivity.couponText.setText("暂无优惠劵");
				} else {
					MerchantMobileVo merchant = result.getRows().get(0);
					if (merchant.getCouponVos().size() == 0) {
						phonePayActivity.couponText.setText("暂无优惠劵");
					} else {
						if (clearCoupon) {
							phonePayActivity.couponText.setText("请选择优惠券");
						}
						
						phonePayActivity.coupons = merchant.getCouponVos();
					}
				}
			}
		}
		
	}

}
