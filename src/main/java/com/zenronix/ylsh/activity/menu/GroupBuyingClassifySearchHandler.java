/*
 * Turns message code 2, handled on the thread whose looper this handler uses, into a merchant
 * search with the activity's longitude, latitude and search text, each coordinate converted to a
 * string. Other codes are ignored.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Handler;
import android.os.Message;

class GroupBuyingClassifySearchHandler extends Handler {
	final GroupBuyingClassifySearchActivity activity;

	GroupBuyingClassifySearchHandler(final GroupBuyingClassifySearchActivity groupBuyingClassifySearchActivity) {
		activity = groupBuyingClassifySearchActivity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			activity.requestMerchants(activity.longitude + "", activity.latitude + "", activity.searchValue);
			break;

		default:
			break;
		}
	}
}
