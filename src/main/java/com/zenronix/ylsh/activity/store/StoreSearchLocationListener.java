/*
 * Copies each location fix into the store search activity and, unless the network-check view is
 * showing, posts message 2 to the activity's handler.
 */
package com.zenronix.ylsh.activity.store;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

// 实现BDLocationListener接口,BDLocationListener为结果监听接口，异步获取定位结果
public class StoreSearchLocationListener implements BDLocationListener {
	final StoreSearchActivity activity;
	
	public StoreSearchLocationListener(StoreSearchActivity storeSearchActivity) {
		this.activity = storeSearchActivity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		// Appending "" and parsing converts the double coordinate to a float through its string
		// form.
		activity.longitude = Float.parseFloat(location.getLongitude() + "");
		activity.latitude = Float.parseFloat(location.getLatitude() + "");
		// 应用商圈变成当前地址
		activity.circleId = location.getAddrStr();
		if (!activity.checkNetView.isShowing()) {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
