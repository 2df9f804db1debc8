package com.zenronix.ylsh.activity.store;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

	final JXGoodsActivity activity;

	RefreshHandler(JXGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Message 1 requests goods with longitude first, then latitude, and an empty third
			// argument. A null coordinate is sent as "null".
			activity.requestGoods("" + String.valueOf(activity.longitude), "" + String.valueOf(activity.latitude), "");
			break;
		}
	}
}
