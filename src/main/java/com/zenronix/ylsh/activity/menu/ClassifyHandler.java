/*
 * Handler that, on message 1, starts a merchant search at the activity's stored coordinates with
 * an empty keyword, and ignores other messages.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Handler;
import android.os.Message;

class ClassifyHandler extends Handler  {
	final NewGroupBuyingClassifyActivity activity;

	ClassifyHandler(NewGroupBuyingClassifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: {
			activity.searchMerchants(activity.longitude + "", activity.latitude + "", "");
		}
			break;
		default:
			break;
		}
	}
}
