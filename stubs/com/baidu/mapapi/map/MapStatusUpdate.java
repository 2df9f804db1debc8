/*
 * Stand-in for Baidu's MapStatusUpdate (a change of the map status), made by
 * MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

	private final MapStatus status;

	MapStatusUpdate(MapStatus status) {
		this.status = status;
	}

	/** The new status: the given target and zoom, the current ones where none was given. */
	MapStatus applyTo(MapStatus current) {
		if (status == null) {
			return current;
		}
		return new MapStatus(status.target != null ? status.target : current.target,
				status.hasZoom ? status.zoom : current.zoom, true);
	}
}
