/*
 * Receives a location result and stores its longitude and latitude as floats on
 * GroupBuyingClassifySearchActivity. Only after both are set does it send empty message 2 to that
 * activity's handler.
 */
package com.zenronix.ylsh.activity.menu;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class ClassifyLocationListener implements BDLocationListener {
	
	final GroupBuyingClassifySearchActivity activity;
	
	public ClassifyLocationListener(GroupBuyingClassifySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		Log.e("", String.valueOf(location.getCity()));
		activity.longitude = Float.parseFloat(location.getLongitude()+ "");
		activity.latitude = Float.parseFloat(location.getLatitude() + "");
		activity.handler.sendEmptyMessage(2);
	}

}
