/*
 * Handler on the classify screen that, on message 1, requests merchants for the activity's stored
 * coordinates; other messages are ignored.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Handler;
import android.os.Message;

//消息处理
class ClassifyHandler2 extends Handler {
	final GroupBuyingClassifyActivity activity;
	
	ClassifyHandler2(GroupBuyingClassifyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// The coordinates are turned into strings by concatenation.
			activity.requestMerchants("" + activity.longitude, "" + activity.latitude, "");
			break;
		}
	}
}
