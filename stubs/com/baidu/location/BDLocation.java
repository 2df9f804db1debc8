/*
 * Stand-in for Baidu's BDLocation (one fix of the positioning device), as LocationClient
 * delivers it: position from the location setting (see LocationSetting); the address and city
 * only when the client's option asked for the address.
 */
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String city;
	private final String addrStr;

	BDLocation(double latitude, double longitude, float radius, String city, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.city = city;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy radius in metres. */
	public float getRadius() {
		return radius;
	}

	/** City name, null when no address was asked for. */
	public String getCity() {
		return city;
	}

	/** Full address, null when no address was asked for. */
	public String getAddrStr() {
		return addrStr;
	}

	public boolean hasAddr() {
		return addrStr != null;
	}
}
