/*
 * Reacts to each location fix on the merchant map: it loads merchants around the fix, moves the
 * my-location marker, and on the first fix only centres the map there at zoom 15. The activity's
 * firstLocate flag carries that state between fixes.
 */
package com.zenronix.ylsh.activity.menu.pay;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位回调：加载附近商户，并在首次定位时把地图移到当前位置
 */
public class ChooseMerchantsLocationListener implements BDLocationListener{
	
	final NewChooseMerchantsMapActivity mapActivity;
	
	public ChooseMerchantsLocationListener(final NewChooseMerchantsMapActivity mapActivity){
		this.mapActivity = mapActivity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || mapActivity.mapView == null) {
			return;
		}
		// Each coordinate is printed, parsed as a float and printed again, so it is sent as a
		// string at float precision, roughly seven significant digits.
		mapActivity.loadMerchants(Float.parseFloat(location.getLongitude() + "") + "", Float.parseFloat(location.getLatitude() + "") + "");
		MyLocationData locData = new MyLocationData.Builder()
		.accuracy(location.getRadius())
				// 设置定位数据的方向信息。
				.direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		mapActivity.baiduMap.setMyLocationData(locData);
		if (mapActivity.firstLocate) {
			mapActivity.firstLocate = false;
			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());
			MapStatusUpdate update = MapStatusUpdateFactory
					.newMapStatus(new com.baidu.mapapi.map.MapStatus.Builder()
					.target(ll).zoom(15.0f).build());
			mapActivity.baiduMap.setMapStatus(update);
			mapActivity.baiduMap.animateMapStatus(update);

		}
	}
}
