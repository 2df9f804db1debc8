/*
 * Listens for the "SysGoodVo" broadcast for CollectionFragment. It only marks the fragment as
 * stale; the reload itself happens when the detail page returns.
 */
package com.zenronix.ylsh.activity.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GoodsChangeReceiver extends BroadcastReceiver {

	final CollectionFragment outer;

	GoodsChangeReceiver(CollectionFragment collectionFragment) {
		outer = collectionFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("SysGoodVo")) {
			this.outer.needsReload = true;
		}
	}
}
