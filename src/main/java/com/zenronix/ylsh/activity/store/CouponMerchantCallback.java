/*
 * Receives the merchant lookup made from the coupon detail screen. When the server answers 200
 * with at least one merchant, it opens the store info screen for the first one. Errors and null
 * responses end in a network toast, while other statuses and empty lists end silently. The
 * progress dialog is dismissed before any branch runs.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class CouponMerchantCallback implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final CouponDetailActivity activity;
	CouponMerchantCallback(CouponDetailActivity couponDetailActivity) {
		this.activity = couponDetailActivity;
	}
	
	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> requestTask,
			JsonResults<List<MerchantMobileVo>> jsonResults, Exception e) {
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
		} else if (jsonResults == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置",
					Toast.LENGTH_SHORT).show();
		} else {
			if (jsonResults.getStatus() == 200) {
				List<MerchantMobileVo> merchants = jsonResults
						.getRows();
				// Only the first row is used, and an empty list leaves the user on the current
				// screen without a message.
				if (merchants.size() > 0) {
					Intent toStoreInfoIntent = new Intent(
							activity.appContext, StoreInfoActivity.class);
					Bundle toStoreInfoBundle = new Bundle();
					// Same "merchantMobileVo" key as the other store info launchers in this
					// package.
					toStoreInfoBundle.putSerializable("merchantMobileVo",
							merchants.get(0));
					toStoreInfoIntent.putExtras(toStoreInfoBundle);
					activity.startActivity(toStoreInfoIntent);
				}
			}
		}
	}
}
