/*
 * Copies each location fix into the classify activity's latitude and longitude as floats, then
 * sends message 1 to its handler. The fields are written before the message is sent, so whatever
 * the handler does with message 1 sees the new coordinates.
 */
package com.zenronix.ylsh.activity.menu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

//定位完成后的回调
public class GroupBuyingLocationListener3 implements BDLocationListener {
	final GroupBuyingClassifyActivity activity;

	public GroupBuyingLocationListener3(GroupBuyingClassifyActivity groupBuyingClassifyActivity) {
		activity = groupBuyingClassifyActivity;
	}
	
	@Override
	public void onReceiveLocation(final BDLocation location) {
		location.hasAddr();
		activity.latitude = Float.parseFloat(location.getLatitude() + "");
		activity.longitude = Float.parseFloat(location.getLongitude() + "");
		activity.handler.sendEmptyMessage(1);
	}
}
