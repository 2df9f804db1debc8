/*
 * Stand-in for Baidu's MapView (the map renderer's view). A plain FrameLayout that owns one
 * BaiduMap; usable from XML layouts. No tiles are drawn: the info window the map shows is added
 * as a child view, so its buttons can be seen and clicked.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final BaiduMap map;

	public MapView(Context context) {
		super(context);
		map = new BaiduMap(this);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		map = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/** Drops everything drawn on the map. */
	public void onDestroy() {
		map.clear();
	}
}
