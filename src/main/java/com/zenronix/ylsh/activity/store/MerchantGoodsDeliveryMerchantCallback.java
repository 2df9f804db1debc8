/*
 * Picks this merchant's record out of the server's merchant list and shows its address. Failures
 * and non-200 statuses only show a toast.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

	/**
	 * 
	 * @ClassName: MerchantGoodsDeliveryMerchantCallback
	 * @Description: 获取商家信息
	 */
	class MerchantGoodsDeliveryMerchantCallback implements
			ResultCallback<JsonResults<List<MerchantMobileVo>>> {
		final MerchantGoodsDeliveryActivity activity;

		MerchantGoodsDeliveryMerchantCallback(MerchantGoodsDeliveryActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onResult(
				RequestTask<JsonResults<List<MerchantMobileVo>>> arg0,
				JsonResults<List<MerchantMobileVo>> result, Exception error) {
			MyProgressDialog.dismiss();
			if (error != null || result == null) {
				Toast.makeText(activity,
						"网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
			} else {
				if (result.getStatus() == 200) {
					List<MerchantMobileVo> merchantMobileVos = result
							.getRows();
					// Every row is checked, and a later match overwrites an earlier one.
					for (int i = 0; i < merchantMobileVos.size(); i++) {
						// mid is a string parsed to a long, so a non-numeric mid throws here.
						if (Long.parseLong(merchantMobileVos.get(i).getMid()) == activity.merchantId)
							activity.merchantMobile = merchantMobileVos
									.get(i);
					}
					// If no row matched, merchantMobile keeps its earlier value and the address is
					// taken from that.
					activity.addressText.setText(activity.merchantMobile
							.getAddress());
				} else {
					Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}
