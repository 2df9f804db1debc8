/*
 * Opens the goods detail screen for a grid item, passing the merchant and the chosen good.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

class GoodItemClickListener implements AdapterView.OnItemClickListener {

	final GridGoodActivity activity;

	GoodItemClickListener(GridGoodActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The position indexes activity.goods directly, so the grid order must match the list.
		SysGoodVo vo = activity.goods.get(position);
		
		Intent intent = new Intent(activity, GoodsInfoActivity.class);
		Bundle bundle = new Bundle();
		// The merchant id is sent both as the "mid" extra and inside the serialized merchant.
		intent.putExtra("mid", activity.merchant.getMid());
		bundle.putSerializable("MerchantMobileVo", activity.merchant);
		bundle.putSerializable("SysGoodVo", vo);
		intent.putExtras(bundle);
		
		intent.putExtra("key", "GoodsActivity");// 设置跳转标识
		activity.startActivity(intent);
	}
}
