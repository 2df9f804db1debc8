/*
 * Fills the delivery screen's goods list. It ends the pull-to-refresh and hides the loading view,
 * then on a 200 response with rows it replaces the goods and regroups them by merchant.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class GoodsListCallback2 implements
		ResultCallback<JsonResults<List<GoodsVo>>> {
	final GoodsDeliveryActivity activity;
	GoodsListCallback2(GoodsDeliveryActivity goodsDeliveryActivity) {
		this.activity = goodsDeliveryActivity;
	}
	
	@Override
	public void onResult(
			RequestTask<JsonResults<List<GoodsVo>>> requestTask,
			JsonResults<List<GoodsVo>> jsonResults, Exception e) {
		// Runs before the result is checked, so the refresh spinner and loading view stop on
		// failures too.
		activity.listView.onRefreshComplete();
		activity.loadingView.setVisibility(View.GONE);
		if (e == null && jsonResults != null) {
			if (jsonResults.getStatus() == 200) {
				// An empty page keeps the existing goods and only reveals the footer.
				if (jsonResults.getRows().size() == 0) {
					activity.listFooter.setVisibility(View.VISIBLE);
				} else {
					// Clear followed by addAll replaces the contents in place, so the activity
					// keeps the same list object.
					activity.goods.clear();
					activity.goods.addAll(jsonResults.getRows());
					activity.groupGoodsByMerchant();
				}
			} else {
				Toast.makeText(activity.appContext,
						jsonResults.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		}
	}
}
