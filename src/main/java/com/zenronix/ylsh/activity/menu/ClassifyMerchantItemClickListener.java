/*
 * Opens a tapped merchant from the classify list. A merchant with one goods item goes straight to
 * that item's detail screen, one with several goes to its goods list, and one with none does
 * nothing. The chosen objects travel as serializable extras.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.activity.store.MerchantGoodsInfoActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

// 服务商家
class ClassifyMerchantItemClickListener implements AdapterView.OnItemClickListener {
	final NewGroupBuyingClassifyActivity activity;

	ClassifyMerchantItemClickListener(NewGroupBuyingClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position - 1 skips the list's leading row, so row 1 maps to adapter item 0.
		MerchantMobileVo mobileVo = (MerchantMobileVo) activity.merchantAdapter.getItem(position - 1);
		// 如果商家只包含一个商品
		if (mobileVo.getGoodVos().size() == 1) {
			Intent intent = new Intent(activity.appContext, GoodsInfoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("key", "GROUPBUYING");
			Bundle bundle = new Bundle();
			SysGoodVo sysGoodVo = mobileVo.getGoodVos().get(0);
			// The item receives the merchant's distance and id before it is serialized, so the
			// detail screen gets them inside SysGoodVo and the "mid" extra below matches the
			// merchant.
			sysGoodVo.setDistance(mobileVo.getDistance());
			sysGoodVo.setMercIdString(mobileVo.getMid());
			intent.putExtra("mid", sysGoodVo.getMercIdString());
			bundle.putSerializable("SysGoodVo", sysGoodVo);

			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else if (mobileVo.getGoodVos().size() > 1) {
			// 跳转入商品列表页面
			Intent intent = new Intent(activity.appContext, MerchantGoodsInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("MerchantMobileVo", mobileVo);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
