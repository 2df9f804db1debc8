/*
 * Stores each location fix on the group-buying activity and signals its handler: message 2 while
 * loading is set, and 1 otherwise.
 */
package com.zenronix.ylsh.activity.menu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class GroupBuyingLocationListener2 implements BDLocationListener {
	final GroupBuyingActivity activity;
	
	public GroupBuyingLocationListener2(GroupBuyingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// The doubles are narrowed to float by parsing their string form.
		activity.longitude = Float.parseFloat(bdLocation.getLongitude() + "");
		activity.latitude = Float.parseFloat(bdLocation.getLatitude() + "");
		if (activity.loading)
			activity.handler.sendEmptyMessage(2);
		else
			activity.handler.sendEmptyMessage(1);
	}
}
