/*
 * Takes each Baidu location fix and records it on StoreAddrActivity as a route-planning start node
 * and the current city.
 */
package com.zenronix.ylsh.activity.store;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;

public class AddrLocationListener implements BDLocationListener {

	final StoreAddrActivity activity;

	public AddrLocationListener(StoreAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		LatLng startLatLng = new LatLng(location.getLatitude(),
				location.getLongitude());
		// Each fix overwrites the previous start node and city.
		activity.startNode = PlanNode.withLocation(startLatLng);
		activity.city = location.getCity();
	}
}
