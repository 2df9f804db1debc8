/*
 * Receives the followed-goods list for MyCollectionActivity and stores a non-empty list in
 * goodsList. It then calls checkAndShow on every path except 401. CollectionMerchantCallback sets
 * merchantLoaded on the same activity and also calls checkAndShow, so each of the two flags
 * records that one reply has come in.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;

import java.util.List;

/** 收藏商品列表回调 */
class CollectionGoodsCallback implements ResultCallback<JsonResults<List<SysGoodVo>>> {
	final MyCollectionActivity activity;

	CollectionGoodsCallback(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(
		RequestTask<JsonResults<List<SysGoodVo>>> sender,
		JsonResults<List<SysGoodVo>> jsonResults,
		Exception exception
	) {
		// Set before any check, so a failed or empty reply still counts as finished.
		activity.goodsLoaded = true;
		if(exception != null) {
			Toast.makeText(activity, "网络连接失败!", Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			activity.checkAndShow();
			return;
		}
		if(jsonResults == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			activity.checkAndShow();
			return;
		}
		if(jsonResults.getStatus() != 200) {
			if(jsonResults.getStatus() == 401){
        		Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
        		DensityUtil.toLogin(activity,12,"RESULT_OK_KEY");
        		// On 401 it returns without checkAndShow and leaves the screen to the login
        		// hand-off.
        		return;
        	}
        	Toast.makeText(activity, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
		} else if(jsonResults.getGoods_followed().size() > 0) {
			// Reached only when the list has at least one item, so an empty reply keeps the
			// previous goodsList.
			activity.goodsList = jsonResults.getGoods_followed();
		}
		activity.checkAndShow();
	}
}
