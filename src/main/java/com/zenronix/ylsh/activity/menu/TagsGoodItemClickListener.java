/*
 * Opens the right screen for a tapped row of the tag goods list, where each row is one merchant. A
 * merchant with a single good goes straight to that good's detail page. A merchant with more goods
 * goes to its delivery page, which receives the whole merchant.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.activity.store.MerchantGoodsDeliveryActivity;
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.bean.MerchantVo;

class TagsGoodItemClickListener implements AdapterView.OnItemClickListener {

	final TagsGoodActivity activity;

	TagsGoodItemClickListener(TagsGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row positions run one ahead of the merchants list, so the first merchant, at position 1,
		// is index 0.
		MerchantVo merchant = activity.merchants.get(position - 1);
		if (merchant.getGoodVoList().size() == 1){
			GoodsVo good = merchant.getGoodVoList().get(0);
			Intent intent = new Intent(activity, GoodsInfoActivity.class);
			intent.putExtra("key", "TAGS");
			intent.putExtra("ID", good.getId());
			intent.putExtra("mid", good.getMerchant().getId()+"");

			activity.startActivity(intent);
		}else{
			Intent intent = new Intent(activity, MerchantGoodsDeliveryActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("MerchantVo", merchant);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
