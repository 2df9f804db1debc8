/*
 * Processes a merchant-page reply for the group-buying screen. It always dismisses the progress
 * dialog and ends the pull-to-refresh. It then either reports the failure or merges the rows into
 * the activity's merchant list according to pageNumber.
 */
package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

//请求返回
class GoodsResultCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final GroupBuyingActivity activity;
	
	GoodsResultCallback(GroupBuyingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> request, JsonResults<List<MerchantMobileVo>> result, Exception e) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((e != null || result == null || result.getStatus() != 200) && activity.pageNumber > 1) {
			activity.pageNumber--;
		}
		MyProgressDialog.dismiss();
		activity.listView.onRefreshComplete();
		if (e != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();

			e.printStackTrace();
			// A thrown error discards the loaded merchants and restarts paging at page 1.
			activity.merchants.clear();
			activity.pageNumber = 1;
		} else {
			if (result == null) {
				Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			} else if (result.getStatus() != 200) {
				// For a non-200 status, the server's own message is shown.
				Toast.makeText(activity.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				List<MerchantMobileVo> data = result.getRows();
				// Page 1 replaces the list and rebuilds the adapter. Later pages append and call
				// collectGoods instead, and an empty later page only shows a no-more-data toast.
				if (activity.pageNumber == 1) {
					activity.merchants.clear();
					activity.merchants.addAll(data);
					activity.rebuildAdapter();
				} else if (data.size() == 0) {
					Toast.makeText(activity.appContext, "没有更多的数据了", Toast.LENGTH_SHORT).show();
				} else {
					activity.merchants.addAll(data);
					activity.collectGoods();
				}
			}
		}
	}
}
