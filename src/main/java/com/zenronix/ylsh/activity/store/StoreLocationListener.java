/*
 * Stores each location fix on StoreActivity. Unless the network check view is showing, it posts
 * message 2 to the activity handler when hideCategory is set and message 1 otherwise.
 */
package com.zenronix.ylsh.activity.store;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class StoreLocationListener implements BDLocationListener {
	final StoreActivity activity;

	public StoreLocationListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// The double is turned into a string and parsed back with Float.parseFloat, which narrows
		// it to float precision.
		activity.longitude = Float.parseFloat(new StringBuilder(String
				.valueOf(location.getLongitude())).toString());
		activity.latitude = Float.parseFloat(new StringBuilder(String
				.valueOf(location.getLatitude())).toString());
		activity.city = location.getAddrStr();
		// While the check view is showing, the fix is stored but no reload message is posted.
		if (!activity.checkNetView.isShowing()) {
			if (activity.hideCategory) {
				activity.handler.sendEmptyMessage(2);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
			
		}
	}

}
