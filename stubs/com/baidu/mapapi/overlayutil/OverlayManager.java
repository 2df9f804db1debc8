/*
 * Stand-in for OverlayManager of Baidu's overlayutil (demo source shipped with the map renderer):
 * puts a group of overlays on a BaiduMap. Subclasses give the overlays (getOverlayOptions);
 * addToMap draws them, zoomToSpan centres the map on them, and as the map's marker click listener
 * it takes the clicks on its own markers.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

	final BaiduMap baiduMap;
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	/** The overlays this manager draws. */
	public abstract List<OverlayOptions> getOverlayOptions();

	public final void addToMap() {
		if (baiduMap == null) {
			return;
		}
		List<OverlayOptions> options = getOverlayOptions();
		if (options == null) {
			return;
		}
		for (OverlayOptions option : options) {
			overlays.add(baiduMap.addOverlay(option));
		}
	}

	/** Centres the map on the middle of this manager's markers (the zoom stays). */
	public void zoomToSpan() {
		if (baiduMap == null) {
			return;
		}
		double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
		double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
		boolean any = false;
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker) {
				LatLng p = ((Marker) overlay).getPosition();
				minLat = Math.min(minLat, p.latitude);
				maxLat = Math.max(maxLat, p.latitude);
				minLng = Math.min(minLng, p.longitude);
				maxLng = Math.max(maxLng, p.longitude);
				any = true;
			}
		}
		if (any) {
			LatLng centre = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
			baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
					new MapStatus.Builder().target(centre).build()));
		}
	}

	/** True (click taken) when the marker is one of this manager's. */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return marker != null && overlays.contains(marker);
	}

	/**
	 * The markers of a route: its start (icon start), the entrance of every step after the first,
	 * and its terminal (icon end). A null icon is the renderer's default pin.
	 */
	static List<OverlayOptions> routeMarkers(RouteLine<? extends RouteStep> line,
			BitmapDescriptor start, BitmapDescriptor end) {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (line == null) {
			return options;
		}
		if (line.getStarting() != null && line.getStarting().getLocation() != null) {
			options.add(new MarkerOptions().position(line.getStarting().getLocation())
					.icon(start).zIndex(10));
		}
		List<? extends RouteStep> steps = line.getAllStep();
		for (int i = 1; i < steps.size(); i++) {
			RouteStep step = steps.get(i);
			if (step.getEntrance() != null && step.getEntrance().getLocation() != null) {
				options.add(new MarkerOptions().position(step.getEntrance().getLocation()).zIndex(10));
			}
		}
		if (line.getTerminal() != null && line.getTerminal().getLocation() != null) {
			options.add(new MarkerOptions().position(line.getTerminal().getLocation())
					.icon(end).zIndex(10));
		}
		return options;
	}
}
