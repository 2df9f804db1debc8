/*
 * Opens the goods detail screen for a tapped row, identifying the caller as "CollectionFragment".
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

	final JXGoodsActivity activity;

	GoodsItemClickListener(JXGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(activity, GoodsInfoActivity.class);
		// FLAG_ACTIVITY_NEW_TASK starts the detail screen as a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key", "CollectionFragment");
		Bundle bundle = new Bundle();
		// Subtracts one from the clicked position before reading the adapter, so position 1 maps
		// to adapter item 0.
		SysGoodVo vo = (SysGoodVo) activity.adapter.getItem(position - 1);
		// The merchant id comes from the good itself as a string.
		intent.putExtra("mid", vo.getMercIdString());
		bundle.putSerializable("SysGoodVo", vo);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
