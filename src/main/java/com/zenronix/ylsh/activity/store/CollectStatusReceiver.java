/*
 * Listens for broadcasts with the action SysGoodVo and toggles the collect value of the goods in
 * StoreInfoActivity's goodsList whose id matches the broadcast id.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

class CollectStatusReceiver extends BroadcastReceiver {
	final StoreInfoActivity activity;

	CollectStatusReceiver(StoreInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("SysGoodVo")) {
			// A missing id extra reads as 0.
			long id = intent.getLongExtra("id", 0);
			Log.i("id", new StringBuilder(String.valueOf(id)).toString());
			// toggle the collected state of the matching goods
			for (SysGoodVo p : activity.goodsList) {
				// Every item with a matching id is toggled, so duplicate entries of one id all
				// flip.
				if (p.getId() == id) {
					// A null collect value means not collected. Collecting stores the id as text,
					// so id 42 becomes "42".
					if (p.getCollect() == null) {
						p.setCollect(new StringBuilder(String.valueOf(id))
								.toString());
					} else {
						p.setCollect(null);
					}
				}
			}
		}
	}
}
