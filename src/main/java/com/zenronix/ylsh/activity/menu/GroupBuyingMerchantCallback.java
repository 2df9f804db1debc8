/*
 * Handles one page of group-buying merchants. Page 1 is handed to showMerchants, while later pages
 * are appended to the activity's merchant list and the adapter is notified. In every case the
 * progress dialog and the pull-to-refresh spinner are stopped.
 */
package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class GroupBuyingMerchantCallback implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {

	final NewGroupBuyingClassifyActivity activity;
	GroupBuyingMerchantCallback(NewGroupBuyingClassifyActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> task,
			JsonResults<List<MerchantMobileVo>> results, Exception exception) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((exception != null || results == null || results.getStatus() != 200) && activity.page > 1) {
			// Example: a failed load of page 3 sets page back to 2, so a retry asks for page 3
			// again; page 1 is never lowered.
			activity.page--;
		}
		MyProgressDialog.dismiss();
		activity.listView.onRefreshComplete();
		if (exception != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			exception.printStackTrace();
		} else if (results == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
		} else {
			if (results.getStatus() == 200) {
				List<MerchantMobileVo> merchants = results.getRows();
				if (activity.page==1){
					activity.showMerchants(merchants);
				}else {
					if (merchants.size()==0){
						// An empty later page only informs the user; adding an empty list changes
						// nothing.
						Toast.makeText(activity.selfActivity,"没有更多数据了" , Toast.LENGTH_SHORT).show();
					}
					activity.merchants.addAll(merchants);
					activity.merchantAdapter.notifyDataSetChanged();
				}
			} else {
				Toast.makeText(activity.appContext, results.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
