/*
 * Stand-in for TransitRouteOverlay of Baidu's overlayutil (demo source shipped with the map renderer):
 * draws a transit route as markers for its start, its steps and its terminal. Subclasses may give
 * their own start and terminal icons.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.List;

public class TransitRouteOverlay extends OverlayManager {

	private TransitRouteLine routeLine;

	public TransitRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(TransitRouteLine line) {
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
