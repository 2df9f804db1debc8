/*
 * Stand-in for Baidu's ReverseGeoCodeResult (the address found at a point).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

	private final LatLng location;
	private final String address;

	ReverseGeoCodeResult(LatLng location, String address) {
		this.location = location;
		this.address = address;
		if (location != null && address != null) {
			error = ERRORNO.NO_ERROR;
		}
	}

	public String getAddress() {
		return address;
	}

	/** The point asked about. */
	public LatLng getLocation() {
		return location;
	}
}
