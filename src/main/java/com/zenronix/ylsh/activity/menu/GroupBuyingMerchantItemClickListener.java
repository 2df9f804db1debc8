/*
 * Opens a tapped merchant from the group-buying list. One goods item goes to its detail screen,
 * several go to the merchant's goods list, and none does nothing. Unlike the classify version, the
 * item is sent as it is, without the merchant's distance or id copied in.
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
class GroupBuyingMerchantItemClickListener implements AdapterView.OnItemClickListener {
	final NewGroupBuyingActivity activity;

	GroupBuyingMerchantItemClickListener(NewGroupBuyingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position - 1 offsets the list's leading row, so row 1 maps to adapter item 0.
		MerchantMobileVo mobileVo = (MerchantMobileVo) activity.merchantAdapter.getItem(position - 1);
		// 如果商家只包含一个商品
		if (mobileVo.getGoodVos().size() == 1) {
			Intent intent = new Intent(activity.appContext, GoodsInfoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("key", "GROUPBUYING");
			Bundle bundle = new Bundle();
			SysGoodVo sysGoodVo = mobileVo.getGoodVos().get(0);
			// The "mid" extra is read from the item's own merchant id string, which is not filled
			// from the merchant here.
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
