/*
 * Stand-in for DrivingRouteOverlay of Baidu's overlayutil (demo source shipped with the map renderer):
 * draws a driving route as markers for its start, its steps and its terminal. Subclasses may give
 * their own start and terminal icons.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {

	private DrivingRouteLine routeLine;

	public DrivingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(DrivingRouteLine line) {
		this.routeLine = line;
	}

	@Override
	public final List<OverlayOptions> getOverlayOptions() {
		return routeMarkers(routeLine, getStartMarker(), getTerminalMarker());
	}

	/** Icon of the start; null: the default pin. */
	public BitmapDescriptor getStartMarker() {
		return null;
	}

	/** Icon of the terminal; null: the default pin. */
	public BitmapDescriptor getTerminalMarker() {
		return null;
	}
}
