/*
 * Keeps the favourite flags of the grid's goods in step with "SysGoodVo" broadcasts.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

class GoodCollectReceiver extends BroadcastReceiver {

	final GridGoodActivity activity;

	GoodCollectReceiver(GridGoodActivity activity) {
		this.activity = activity;
	}

	// 广播接收商品收藏状态
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("SysGoodVo")) {
			// A missing "id" extra reads as 0.
			long id = intent.getLongExtra("id", 0);
			Log.i("id", id + "");
			for (SysGoodVo goodVo : activity.goods) {
				// Every good with a matching id is toggled, not only the first one.
				if (goodVo.getId() == id) {
					// Flips the flag: null becomes the id as text, for example "7", and anything
					// else becomes null.
					if (goodVo.getCollect() == null) {
						goodVo.setCollect(id + "");
					} else {
						goodVo.setCollect(null);
					}
				}
			}
		}
	}
}
