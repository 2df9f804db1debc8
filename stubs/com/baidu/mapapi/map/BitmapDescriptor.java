/*
 * Stand-in for Baidu's BitmapDescriptor (a marker icon of the map renderer): the drawable
 * resource it was made from.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

	private final int resourceId;
	private boolean recycled;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}

	/** Releases the icon; a recycled icon is no longer usable. */
	public void recycle() {
		recycled = true;
	}

	public boolean isRecycled() {
		return recycled;
	}
}
