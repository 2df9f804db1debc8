/*
 * Stand-in for Baidu's MapStatus (where the map looks: centre point and zoom level).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

	/** Centre of the map; null until one is set. */
	public final LatLng target;
	public final float zoom;
	/** False for a built status whose zoom was not given: applying it keeps the map's zoom. */
	final boolean hasZoom;

	MapStatus(LatLng target, float zoom, boolean hasZoom) {
		this.target = target;
		this.zoom = zoom;
		this.hasZoom = hasZoom;
	}

	/** Builds a status; what is not set keeps the map's current value when applied. */
	public static final class Builder {

		private LatLng target;
		private float zoom;
		private boolean hasZoom;

		public Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		public Builder zoom(float zoom) {
			this.zoom = zoom;
			this.hasZoom = true;
			return this;
		}

		public MapStatus build() {
			return new MapStatus(target, zoom, hasZoom);
		}
	}
}
