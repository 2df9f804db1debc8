package com.zenronix.ylsh.activity.menu;

import android.os.Handler;
import android.os.Message;

class GroupBuyingHandler extends Handler  {
	final GroupBuyingActivity activity;

	GroupBuyingHandler(GroupBuyingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message 1 requests without a keyword, message 2 with the trimmed search text; longitude
		// and latitude are passed as strings.
		switch (msg.what) {
		case 1: {
			activity.requestMerchants(activity.longitude + "", activity.latitude + "", "");
		}
			break;
		// 搜索
		case 2: {
			activity.requestMerchants(activity.longitude + "", activity.latitude + "", activity.searchEdit.getText().toString().trim());
		}
			break;

		default:
			break;
		}
	}
}
