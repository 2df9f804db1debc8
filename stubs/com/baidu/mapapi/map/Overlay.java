/*
 * Stand-in for Baidu's Overlay (something drawn on the map renderer), as BaiduMap.addOverlay
 * returns it.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

	final int zIndex;

	Overlay(int zIndex) {
		this.zIndex = zIndex;
	}

	public int getZIndex() {
		return zIndex;
	}
}
