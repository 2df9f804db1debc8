/*
 * Stand-in for Baidu's LocationClientOption (settings of the positioning device). The stand-in
 * honours the address request; mode, GPS, coordinate type (always bd09ll) and direction are kept
 * but change nothing.
 */
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	boolean isNeedAddress;
	LocationMode locationMode = LocationMode.Hight_Accuracy;
	boolean openGps;
	String coorType = "bd09ll";
	boolean needDeviceDirect;

	public void setLocationMode(LocationMode mode) {
		this.locationMode = mode;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
		this.needDeviceDirect = needDeviceDirect;
	}
}
