/*
 * Handles the nearby-merchant reply on the home screen. On success it replaces the merchant list,
 * flattens each merchant's goods into the shared goods list, installs a fresh goods adapter and
 * sizes the goods list to the search container's height. Network errors, null replies and non-200
 * statuses only show a toast and leave the lists as they were.
 */
package com.zenronix.ylsh.activity.menu;

import android.widget.Toast;

import com.zenronix.ylsh.adapter.NearbyGoodsAdapter;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;

import java.util.List;

//请求返回
class MerchantResultCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final UnionPayHomeActivity activity;

	MerchantResultCallback(UnionPayHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> request, JsonResults<List<MerchantMobileVo>> result, Exception e) {
		if (e != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} else {
			if (result == null) {
				Toast.makeText(activity.appContext, "网络异常,请检查网络设置", Toast.LENGTH_SHORT).show();
			} else if (result.getStatus() != 200) {
				Toast.makeText(activity.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				activity.merchants = result.getRows();
				// Cleared before the empty check, so goods from an earlier reply are dropped even
				// when no merchants come back; the adapter that shows them is told.
				activity.goods.clear();
				if (activity.merchants.size() < 1) {
					if (activity.goodsAdapter != null) {
						activity.goodsAdapter.notifyDataSetChanged();
					}
					return;
				}
				// 把商家的距离和编号带到各个商品上
				for (MerchantMobileVo mobileVo : activity.merchants) {
					String distance = mobileVo.getDistance();
					String mid = mobileVo.getMid();
					List<SysGoodVo> sysGoodVos = mobileVo.getGoodVos();
					// A merchant without goods contributes no goods but still stays in the
					// merchant list.
					if (sysGoodVos != null) {
						for (SysGoodVo sysGoodVo : sysGoodVos) {
							sysGoodVo.setDistance(distance);
							sysGoodVo.setMercIdString(mid);
						}
						activity.goods.addAll(sysGoodVos);
					}
				}
				// A new adapter is built on every non-empty successful reply rather than the old
				// one being notified.
				activity.goodsAdapter = new NearbyGoodsAdapter(activity.appContext, activity.goods);
				activity.goodsList.setAdapter(activity.goodsAdapter);
				int height = activity.searchContainer.getHeight();
				System.out.println(height + "");
				// The height is read when the reply arrives, so the list matches the container's
				// current laid-out height; before layout, getHeight returns 0.
				DensityUtil.setHeight(activity.goodsList, height);
			}
		}
	}
}
