/*
 * Keeps the home screen's merchant list in step with collect toggles that are broadcast from
 * elsewhere. For the action "SysGoodVo", it finds each merchant whose first good has the broadcast
 * id and flips that good's collect marker; a missing id reads as 0.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;

class GoodCollectReceiver extends BroadcastReceiver {

	final UnionPayHomeActivity activity;
	GoodCollectReceiver(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("SysGoodVo")) {
			long goodId = intent.getLongExtra("id", 0);
			Log.i("id", goodId + "");
			if (activity.merchants != null) {
				for (MerchantMobileVo m : activity.merchants) {
					if (m.getGoodVos().get(0).getId()==goodId) {
						// A null marker means not collected; the toggle stores the id as text, or
						// clears it back to null.
						if (m.getGoodVos().get(0).getCollect() == null) {
							m.getGoodVos().get(0).setCollect(goodId + "");
						} else {
							m.getGoodVos().get(0).setCollect(null);
						}
					}
				}
			}
		}
	}
}
