/*
 * Receives the followed-merchant list for MyCollectionActivity and mirrors
 * CollectionGoodsCallback, setting merchantLoaded instead. A non-empty list is stored in
 * merchantList and also triggers showFragments before the closing checkAndShow.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/** 收藏商家列表回调 */
class CollectionMerchantCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final MyCollectionActivity activity;

	CollectionMerchantCallback(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(
		RequestTask<JsonResults<List<MerchantMobileVo>>> sender,
		JsonResults<List<MerchantMobileVo>> jsonResults,
		Exception exception
	) {
		// Set first, so every exit path, failures included, marks the merchant load as finished.
		activity.merchantLoaded = true;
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
        		// On 401 checkAndShow is skipped, unlike on every other outcome.
        		return;
        	}
        	Toast.makeText(activity, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
		} else if(jsonResults.getMerchants_followed().size() > 0) {
			// The cast requires getMerchants_followed to return an ArrayList; any other List type
			// throws ClassCastException here.
			activity.merchantList = (ArrayList<MerchantMobileVo>) jsonResults.getMerchants_followed();
			activity.showFragments();
		}
		activity.checkAndShow();
	}
}
