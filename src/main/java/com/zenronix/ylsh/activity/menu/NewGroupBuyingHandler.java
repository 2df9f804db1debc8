/*
 * Runs the activity's merchant search when a location fix arrives: message 1 searches with no
 * keyword, message 2 with the trimmed search text.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Handler;
import android.os.Message;

class NewGroupBuyingHandler extends Handler  {
	final NewGroupBuyingActivity activity;

	NewGroupBuyingHandler(NewGroupBuyingActivity activity) {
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
		case 2: {
			// The keyword is read from the edit box when the message is handled, not when it was
			// sent.
			activity.searchMerchants(activity.longitude + "", activity.latitude + "",
					activity.searchEdit.getText().toString().trim());
		}
			break;
		default:
			break;
		}
	}
}
