/*
 * Stand-in for Baidu's MarkerOptions (how to draw a marker).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

	private LatLng position;
	private BitmapDescriptor icon;
	private int zIndex;
	private boolean draggable;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	/** A marker needs a position (the SDK refuses one without). */
	@Override
	Overlay createOverlay() {
		if (position == null) {
			throw new IllegalArgumentException("when you add marker, you must set the position");
		}
		return new Marker(position, icon, zIndex, draggable);
	}
}
