/*
 * Stores merchant details for the goods info screen. On status 200 with at least one row, it keeps
 * the first merchant in the activity and calls fillMerchantInfo. Errors and null responses show a
 * network toast.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class GoodsMerchantCallback implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final GoodsInfoActivity activity;
	GoodsMerchantCallback(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}
	
	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> requestTask,
			JsonResults<List<MerchantMobileVo>> jsonResults, Exception e) {
		if (e != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
		} else if (jsonResults == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置",
					Toast.LENGTH_SHORT).show();
		} else {
			// Non-200 statuses and empty lists change nothing and show no message.
			if (jsonResults.getStatus() == 200) {
				List<MerchantMobileVo> merchants = jsonResults
						.getRows();
				if (merchants.size() > 0) {
					// Assigned before fillMerchantInfo runs, and the store address and store info
					// click listeners read this same field.
					activity.merchant = merchants.get(0);
					activity.fillMerchantInfo();
				}
			}
		}
	}
}
