/*
 * Handles a page of merchant search results for SearchStoreActivity. A failed page past the first
 * is stepped back first. The progress dialog and pull-to-refresh indicator are then always
 * stopped, and a 200 either replaces merchants (page 1) or appends to them (later pages). Whenever
 * a result object arrives, the empty view is shown exactly when merchants ends up empty.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 商户搜索请求回调，第一页替换列表，其余页追加
 */
class SearchStoreCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>>{
	
	final SearchStoreActivity searchStoreActivity;
	
	SearchStoreCallback(final SearchStoreActivity searchStoreActivity){
		this.searchStoreActivity = searchStoreActivity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> callingTask,
			JsonResults<List<MerchantMobileVo>> result, Exception error) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((error != null || result == null || result.getStatus() != 200) && searchStoreActivity.page > 1) {
			// Page 1 is never decremented, so page stays at least 1; for example a failed page 3
			// leaves page at 2.
			searchStoreActivity.page--;
		}
		MyProgressDialog.dismiss();
		searchStoreActivity.listView.onRefreshComplete();
		if (error != null) {
			searchStoreActivity.showShortToast("网络异常！请检查网络设置！");
			error.printStackTrace();
		} else if (result == null) {

			searchStoreActivity.showShortToast("网络异常！请检查网络设置！");

		} else {
			if (result.getStatus() == 200) {
				List<MerchantMobileVo> merchants = result.getRows();
				if (searchStoreActivity.page == 1) {
					// 清空数据
					searchStoreActivity.merchants.clear();
					searchStoreActivity.merchants.addAll(merchants);
					searchStoreActivity.initAdapter();
				} else {
					// An empty later page means no more data; it still goes through addAll and
					// refreshList, which changes nothing.
					if (merchants.size() == 0) {
						Toast.makeText(searchStoreActivity.appContext,
								"已经是最后一条数据", Toast.LENGTH_SHORT).show();
					}
					searchStoreActivity.merchants.addAll(merchants);
					searchStoreActivity.refreshList();
				}

			} else {
				searchStoreActivity.showShortToast(result.getMessage());
			}
			if (searchStoreActivity.merchants.size() == 0) {
				searchStoreActivity.emptyView.setVisibility(View.VISIBLE);
			} else {
				searchStoreActivity.emptyView.setVisibility(View.GONE);
			}
		}
	}
}
