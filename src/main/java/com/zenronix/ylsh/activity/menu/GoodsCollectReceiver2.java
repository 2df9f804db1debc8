/*
 * Listens for "SysGoodVo" broadcasts that carry a goods id and toggles the collected mark on every
 * matching item in the group-buying activity's goods list.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.util.Iterator;

class GoodsCollectReceiver2 extends BroadcastReceiver {
	final GroupBuyingActivity activity;
	
	GoodsCollectReceiver2(GroupBuyingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("SysGoodVo")) {
			// A missing id reads as 0.
			long id = intent.getLongExtra("id", 0);
			Log.i("id", id + "");
			Iterator iterator = activity.goods.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					break;
				}
				SysGoodVo goodVo = (SysGoodVo) iterator.next();
				if (goodVo.getId() != id) {
					continue;
				}
				// An unmarked item gets its id as a string, so 42 becomes "42"; a marked item is
				// cleared to null.
				if (goodVo.getCollect() == null) {
					goodVo.setCollect(id + "");
				} else {
					goodVo.setCollect(null);
				}
			}
		}
	}
}
