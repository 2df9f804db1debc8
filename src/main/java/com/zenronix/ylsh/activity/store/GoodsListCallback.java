/*
 * Handles one page of merchants-with-goods for the list screen. It undoes the page counter on
 * failure and ends the pull-to-refresh animation. A first page replaces the list, and later pages
 * are appended, with a toast when one comes back empty.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class GoodsListCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {

	final JXGoodsActivity activity;

	GoodsListCallback(JXGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> task, JsonResults<List<MerchantMobileVo>> result, Exception ex) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((ex != null || result == null || result.getStatus() != 200) && activity.page > 1) {
			activity.page--;
		}
		// The dialog and the refresh indicator are closed before branching, so they end on every
		// outcome.
		MyProgressDialog.dismiss();
		// 刷新完成
		activity.listView.onRefreshComplete();
		if (ex != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
			// An exception clears the loaded merchants and sets page back to 1, whatever the
			// decrement above left.
			activity.merchants.clear();
			activity.page = 1;
		} else {
			if (result == null) {
				Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			} else if (result.getStatus() != 200) {
				// A non-200 status shows the server's own message.
				Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				List<MerchantMobileVo> rows = result.getRows();
				// 加载第一页
				if (activity.page == 1) {
					// 如果获取到的列表为0的话,显示空提示
					if (rows.size() == 0) {
						activity.container.setVisibility(View.VISIBLE);
					} else {
						activity.container.setVisibility(View.GONE);
						activity.merchants.clear();
						activity.merchants.addAll(rows);
						// buildGoodList runs on a first page, refreshGoodList on later ones.
						activity.buildGoodList();
					}
				} else {
					// 根据集合大小判断是否还有数据
					if (rows.size() == 0) {
						Toast.makeText(activity, "没有更多的数据了", Toast.LENGTH_SHORT).show();
					} else {
						activity.merchants.addAll(rows);
						activity.refreshGoodList();
					}
				}
			}
		}
	}

}
