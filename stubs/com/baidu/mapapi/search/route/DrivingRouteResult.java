/*
 * Stand-in for Baidu's DrivingRouteResult (answer of RoutePlanSearch.drivingSearch).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

	private final List<DrivingRouteLine> routeLines = new ArrayList<DrivingRouteLine>();

	DrivingRouteResult(DrivingRouteLine line) {
		if (line != null) {
			routeLines.add(line);
			error = ERRORNO.NO_ERROR;
		}
	}

	/** The routes found (empty when error is not NO_ERROR). */
	public List<DrivingRouteLine> getRouteLines() {
		return routeLines;
	}
}
