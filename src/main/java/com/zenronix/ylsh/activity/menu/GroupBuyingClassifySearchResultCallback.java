/*
 * Handles each merchant-page response for the search activity. It rolls back pageNo when a request
 * fails, then closes the progress dialog and the refresh spinner, and finally either shows a toast
 * or merges the rows. Page 1 is handed to showMerchants, and later pages are appended to merchants
 * before the adapter is notified.
 */
package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.net.HttpURLConnection;
import java.util.List;

class GroupBuyingClassifySearchResultCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final GroupBuyingClassifySearchActivity activity;

	GroupBuyingClassifySearchResultCallback(final GroupBuyingClassifySearchActivity groupBuyingClassifySearchActivity) {
		activity = groupBuyingClassifySearchActivity;
	}

	@Override
	public void onResult(
			final RequestTask<JsonResults<List<MerchantMobileVo>>> request,
			final JsonResults<List<MerchantMobileVo>> result, final Exception e) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((e != null || result == null || result.getStatus() != 200) && activity.pageNo > 1) {
			activity.pageNo--;
		}
		// These two calls come before the result checks, so each outcome, including a network
		// error, closes the dialog and the spinner.
		MyProgressDialog.dismiss();
		activity.listView.onRefreshComplete();

		if (e != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} else if (result==null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
		} else if (result.getStatus() != HttpURLConnection.HTTP_OK) {
			Toast.makeText(activity.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			final List<MerchantMobileVo> merchantList = result.getRows();
			if(activity.pageNo == 1) {
				activity.showMerchants(merchantList);
			}else {
				// A later page with no rows only shows the toast; addAll of an empty list leaves
				// merchants unchanged.
				if(merchantList.size() == 0) {
					Toast.makeText(activity.selfActivity,"没有更多数据了", Toast.LENGTH_SHORT).show();
				}
				activity.merchants.addAll(merchantList);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
}
