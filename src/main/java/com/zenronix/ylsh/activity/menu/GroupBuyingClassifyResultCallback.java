/*
 * Handles each merchant-page response for the classify activity in a fixed order. It first rolls
 * pageNumber back on failure, then closes the progress dialog and the pull-to-refresh spinner, and
 * only then shows a toast or merges the rows. Page 1 replaces the list through showMerchants, and
 * later pages are appended to merchants before the adapter is notified.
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

//商户列表请求回调
class GroupBuyingClassifyResultCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final GroupBuyingClassifyActivity activity;

	GroupBuyingClassifyResultCallback(final GroupBuyingClassifyActivity groupBuyingClassifyActivity) {
		activity = groupBuyingClassifyActivity;
	}

	@Override
	public void onResult(
			final RequestTask<JsonResults<List<MerchantMobileVo>>> request,
			final JsonResults<List<MerchantMobileVo>> result, final Exception e) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((e != null || result == null || result.getStatus() != 200) && activity.pageNumber > 1) {
			activity.pageNumber--;
		}
		// These two calls sit before the outcome checks, so each path, including errors, closes
		// the dialog and the spinner.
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
			if(activity.pageNumber == 1) {
				activity.showMerchants(merchantList);
			}else {
				// An empty later page still goes through addAll, which adds nothing, so the toast
				// is the only visible change.
				if(merchantList.size() == 0) {
					Toast.makeText(activity.selfActivity,"没有更多数据了", Toast.LENGTH_SHORT).show();
				}
				activity.merchants.addAll(merchantList);
				activity.merchantAdapter.notifyDataSetChanged();
			}
		}
	}
}
