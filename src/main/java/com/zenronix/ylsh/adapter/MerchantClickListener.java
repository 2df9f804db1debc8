/*
 * Opens the goods detail screen for a goods view tapped inside a merchant row. The view's tag
 * holds the goods index and the constructor holds the merchant position, so MerchantAdapter must
 * set both before a click arrives.
 */
package com.zenronix.ylsh.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;

import java.io.Serializable;

/**
 * 商家适配器点击监听器
 */
class MerchantClickListener implements View.OnClickListener {

	final MerchantAdapter adapter;
	private final int position;
	
	MerchantClickListener(MerchantAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.context, GoodsInfoActivity.class);
		// NEW_TASK lets startActivity run from a context that may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key", "GoodsActivity");
		Bundle b = new Bundle();
		// Both objects are cast to Serializable, so a class that does not implement it throws
		// ClassCastException here.
		b.putSerializable("SysGoodVo", (Serializable) adapter.merchants.get(position)
				.getGoodVos().get(Integer.parseInt(v.getTag() + "")));
		b.putSerializable("MerchantMobileVo",
				(Serializable) adapter.merchants.get(position));
		intent.putExtras(b);
		adapter.context.startActivity(intent);
	}
}
