/*
 * Stand-in for Baidu's UiSettings (gesture and compass switches of the map renderer): kept as set.
 */
package com.baidu.mapapi.map;

public class UiSettings {

	private boolean compassEnabled = true;
	private boolean zoomGesturesEnabled = true;
	private boolean overlookingGesturesEnabled = true;

	UiSettings() {
	}

	/**
	 * Only stores the flag; the SDK also shows or hides the compass.
	 */
	public void setCompassEnabled(boolean enabled) {
		this.compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}

	public void setZoomGesturesEnabled(boolean enabled) {
		this.zoomGesturesEnabled = enabled;
	}

	public boolean isZoomGesturesEnabled() {
		return zoomGesturesEnabled;
	}

	public void setOverlookingGesturesEnabled(boolean enabled) {
		this.overlookingGesturesEnabled = enabled;
	}

	public boolean isOverlookingGesturesEnabled() {
		return overlookingGesturesEnabled;
	}
}
