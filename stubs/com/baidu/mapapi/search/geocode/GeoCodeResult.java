/*
 * Stand-in for Baidu's GeoCodeResult (answer to a forward geocode). The app asks only for reverse
 * geocodes, so the stand-in never gives one; the type is part of the listener.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

	private GeoCodeResult() {
	}
}
