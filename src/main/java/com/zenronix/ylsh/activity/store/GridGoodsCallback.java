/*
 * Handles the reply to a goods request made from StoreInfoActivity. It closes the progress dialog
 * and shows a toast for a network exception, a null result or a non-200 status. A 200 reply
 * replaces the activity's goodsList, then opens GridGoodActivity with only the goods whose gdType
 * is 2, plus the current merchant.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class GridGoodsCallback implements ResultCallback<JsonResults<List<SysGoodVo>>> {
	final StoreInfoActivity activity;

	GridGoodsCallback(StoreInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysGoodVo>>> task,
			JsonResults<List<SysGoodVo>> results, Exception e) {
		// Closing the dialog first covers every outcome below.
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！",Toast.LENGTH_SHORT)
			.show();
			e.printStackTrace();
		} else if (results == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！",Toast.LENGTH_SHORT)
			.show();
		} else {
			if (results.getStatus() != 200) {
				Toast.makeText(activity, results.getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				// Replaces the shared goodsList even when the reply is empty, before filtering.
				activity.goodsList = results.getRows();
				if (activity.goodsList.size() == 0) {
					Toast.makeText(activity, "暂无商品", Toast.LENGTH_SHORT)
					.show();
				} else {
					List<SysGoodVo> gridGoods = new ArrayList<SysGoodVo>();
					for (SysGoodVo g : activity.goodsList) {
						// Only goods with gdType 2 pass. For example, rows with types 1, 2, 2 send
						// two goods, and rows with none of type 2 open an empty grid.
						if (g.getGdType() == 2) {
							gridGoods.add(g);
						}
					}
					Intent intent = new Intent(activity, GridGoodActivity.class);
					Bundle bundle = new Bundle();
					// Stored under GOODS, with the merchant under MM, as ActivityGoodsCallback
					// also does.
					bundle.putSerializable("GOODS", (Serializable) gridGoods);
					bundle.putSerializable("MM", activity.merchant);
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			}
		}

	}
}
