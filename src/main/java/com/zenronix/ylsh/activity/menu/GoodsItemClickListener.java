/*
 * Opens the goods detail screen for a tapped row, tags the source as group buying and passes the
 * merchant id and the whole goods object.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

class GoodsItemClickListener implements OnItemClickListener {
	final GroupBuyingActivity activity;

	GoodsItemClickListener(GroupBuyingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		Intent intent = new Intent(activity.appContext, GoodsInfoActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key", "GROUPBUYING");
		Bundle bundle = new Bundle();
		// The position is shifted down by one before the adapter lookup, so position 1 reads item
		// 0.
		SysGoodVo goodVo = (SysGoodVo) activity.adapter.getItem(arg2 - 1);
		intent.putExtra("mid", goodVo.getMercIdString());
		bundle.putSerializable("SysGoodVo", goodVo);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
