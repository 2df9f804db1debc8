/*
 * Handles one page of goods for a tag. It stops the progress dialog and the refresh spinner, then
 * either rebuilds the merchant-grouped list on page 1 or appends a later page and refreshes the
 * adapter. Toasts cover errors, server messages and an exhausted list.
 */
package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.bean.TagGoodsResultVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class TagGoodsCallback implements
		ResultCallback<JsonResults<List<TagGoodsResultVo>>> {

	final TagsGoodActivity activity;

	TagGoodsCallback(TagsGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<TagGoodsResultVo>>> task,
			JsonResults<List<TagGoodsResultVo>> results, Exception exception) {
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
				List<TagGoodsResultVo> goodsList = results.getRows();
				// The goods come from the first entry of rows; any later entries are not read.
				List<GoodsVo> listGoods = goodsList.get(0).getRefGoods();
				// Page 1 clears the goods and the merchants and regroups them by merchant before
				// setting the adapter. Later pages append to goods and only notify the adapter.
				if (activity.page == 1){
					activity.goods.clear();
					activity.merchants.clear();
					activity.goods.addAll(listGoods);
					activity.groupGoodsByMerchant();
					activity.listView.setAdapter(activity.adapter);
				}else {
					if (listGoods.size() == 0){
						Toast.makeText(activity.appContext, "没有更多的数据了", Toast.LENGTH_SHORT).show();
					}else{
						// Later pages add to goods without calling groupGoodsByMerchant, so the
						// merchants list that the item click listener indexes stays as page 1
						// built it.
						activity.goods.addAll(listGoods);
						activity.adapter.notifyDataSetChanged();
					}
				}

			} else {
				activity.showLongToast(results.getMessage());
			}
		}
	}

}
