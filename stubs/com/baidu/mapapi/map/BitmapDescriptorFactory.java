/*
 * Stand-in for Baidu's BitmapDescriptorFactory.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	/**
	 * Only the resource id is kept and no bitmap is decoded, unlike Baidu's factory, which loads
	 * the drawable.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
