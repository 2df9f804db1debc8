package com.zenronix.ylsh.activity.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

class GoodsCollectReceiver extends BroadcastReceiver {

	final NewGroupBuyingActivity activity;

	GoodsCollectReceiver(NewGroupBuyingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("SysGoodVo")) {
			long id = intent.getLongExtra("id", 0);
			// Toggles the item in goods whose id is the broadcast id: a null collect becomes the
			// id as text, anything else becomes null. A missing id extra gives "0".
			for (SysGoodVo sysGoodVo : activity.goods) {
				if (sysGoodVo.getId() != id) {
					continue;
				}
				if (sysGoodVo.getCollect() == null) {
					sysGoodVo.setCollect(id + "");
				} else {
					sysGoodVo.setCollect(null);
				}
			}
		}
	}
}
