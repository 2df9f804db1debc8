/*
 * On message 1, starts a goods search using the activity's current longitude and latitude as
 * strings and an empty third argument; other messages are ignored.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Handler;
import android.os.Message;

class NearbySearchHandler extends Handler {

	final UnionPayHomeActivity activity;
	NearbySearchHandler(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				activity.searchGoods(""+activity.longitude,""+activity.latitude,"");
				break;

			default:
				break;
		}
	}
}
