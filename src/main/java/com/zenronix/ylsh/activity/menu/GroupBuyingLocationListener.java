/*
 * Receives a location fix and stores its longitude and latitude as floats on the group-buying
 * activity. It then posts message 1 to the activity's handler, so work that needs the coordinates
 * runs after they are set.
 */
package com.zenronix.ylsh.activity.menu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class GroupBuyingLocationListener implements BDLocationListener {

	final NewGroupBuyingClassifyActivity activity;

	public GroupBuyingLocationListener(NewGroupBuyingClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation berDLocation) {
		berDLocation.hasAddr();
		activity.longitude = Float.parseFloat(new StringBuilder(String.valueOf(berDLocation.getLongitude()))
				.toString());// 获得经度
		activity.latitude = Float.parseFloat(new StringBuilder(String.valueOf(berDLocation.getLatitude()))
				.toString());// 获得纬度
		activity.handler.sendEmptyMessage(1);
	}
}
