package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * Applies a merchant page result to the list; page 1 replaces the list, later pages append to it.
 */
class GroupBuyingResultCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final NewGroupBuyingActivity activity;

	GroupBuyingResultCallback(NewGroupBuyingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> req, JsonResults<List<MerchantMobileVo>> data, Exception e) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((e != null || data == null || data.getStatus() != 200) && activity.page > 1) {
			activity.page--;
		}
		// 取消Dialog
		MyProgressDialog.dismiss();
		activity.listView.onRefreshComplete();
		// 处理网络异常
		if (e != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			// A failed request empties the list and restarts paging at 1. The adapter, once set, is
			// told, so the list view does not keep the old rows.
			activity.merchants.clear();
			activity.page = 1;
			if (activity.merchantAdapter != null) {
				activity.groupGoodsByMerchant();
			}
		} else if (data == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
		} else if (data.getStatus() != 200) {
			Toast.makeText(activity.appContext, data.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			List<MerchantMobileVo> lists = data.getRows();
			if (activity.page == 1) {
				activity.merchants.clear();
				activity.merchants.addAll(lists);
				activity.setupAdapter();
			} else {
				// An empty later page only shows a toast.
				if (lists.size() == 0) {
					Toast.makeText(activity.appContext, "没有更多的数据了", Toast.LENGTH_SHORT).show();
				} else {
					activity.merchants.addAll(lists);
					activity.groupGoodsByMerchant();
				}
			}
		}
	}
}
