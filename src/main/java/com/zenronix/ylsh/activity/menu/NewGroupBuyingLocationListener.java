/*
 * Stores each location fix on the activity as floats, then posts message 2 when loading is set and
 * message 1 otherwise, so the handler searches with or without the keyword.
 */
package com.zenronix.ylsh.activity.menu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 
 * 类说明：百度地图定位监听器
 */
public class NewGroupBuyingLocationListener implements BDLocationListener {
	final NewGroupBuyingActivity activity;

	public NewGroupBuyingLocationListener(NewGroupBuyingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		// Going through a string turns the double into the nearest float, which keeps only about
		// seven significant digits.
		activity.longitude = Float.parseFloat(location.getLongitude() + "");
		activity.latitude = Float.parseFloat(location.getLatitude() + "");
		if (activity.loading) {
			activity.handler.sendEmptyMessage(2);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}

}
