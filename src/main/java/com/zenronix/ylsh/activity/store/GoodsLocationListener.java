/*
 * Stores the device location from the Baidu SDK on the goods detail activity and tells its handler
 * to act on it.
 */
package com.zenronix.ylsh.activity.store;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class GoodsLocationListener implements BDLocationListener {

	final GoodsInfoActivity activity;

	public GoodsLocationListener(GoodsInfoActivity activity) {
		this.activity = activity;
	}

	// 设置位置
	@Override
	public void onReceiveLocation(BDLocation locationDataResult) {
		// Longitude goes into priceFloatA and latitude into priceFloatB. Each double passes
		// through a string into a float, keeping float precision only.
		activity.priceFloatA = Float.parseFloat(locationDataResult.getLongitude() + "");
		activity.priceFloatB = Float.parseFloat(locationDataResult.getLatitude() + "");
		// Message 1 asks the update handler to use the new coordinates.
		activity.updateHandler.sendEmptyMessage(1);
	}

}
