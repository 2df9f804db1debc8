/*
 * Handles the merchant lookup for the goods page. On status 200 with at least one merchant, it
 * stores the first merchant and that merchant's first goods entry on GoodsInfoActivity, then
 * builds the views and fills in the goods detail. Errors and null results only show a toast, and a
 * non-200 status or an empty list does nothing more.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class MerchantInfoCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {

	final GoodsInfoActivity activity;
	
	MerchantInfoCallback(GoodsInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> task,
			JsonResults<List<MerchantMobileVo>> result,
			Exception error) {
		// Dismissed before any branch, so the dialog closes on every outcome, including the silent
		// ones.
		MyProgressDialog.dismiss();
		if (error != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		} else if (result == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
		} else {
			if (result.getStatus()==200) {
				List<MerchantMobileVo> merchants = result.getRows();
				if (merchants.size() > 0) {
					// Requires the first merchant to carry at least one goods entry, since get(0)
					// on an empty list throws.
					activity.goodVo = merchants.get(0).getGoodVos().get(0);
					activity.merchant = merchants.get(0);
					// The activity's distance is copied onto the merchant only for the
					// group-buying source.
					if ("GROUPBUYING".equals(activity.sourceKey)) {
						activity.merchant.setDistance(activity.distance);
					}
					// Runs only after goodVo and merchant are assigned, with initViews before
					// showGoodDetail.
					activity.initViews();
					activity.showGoodDetail();
				}
			}
		}
	}
	
}
