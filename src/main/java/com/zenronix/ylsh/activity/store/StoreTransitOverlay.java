/*
 * Transit route overlay for StoreAddrActivity's map. It returns the app's start and end icons only
 * while the activity's routeSearching flag is set, and null otherwise.
 */
package com.zenronix.ylsh.activity.store;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.zenronix.ylsh.R;

class StoreTransitOverlay extends TransitRouteOverlay {
	final StoreAddrActivity activity;

	public StoreTransitOverlay(StoreAddrActivity activity,
			BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = activity;
	}

	@Override
	public BitmapDescriptor getStartMarker() {
		// The flag is checked on every request, so clearing it before a redraw leaves the route
		// without these end icons.
		return activity.routeSearching ? BitmapDescriptorFactory
				.fromResource(R.drawable.icon_st) : null;
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		return activity.routeSearching ? BitmapDescriptorFactory
				.fromResource(R.drawable.icon_en) : null;
	}
}
