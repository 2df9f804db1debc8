/*
 * Stand-in for Baidu's WalkingRouteResult (answer of RoutePlanSearch.walkingSearch).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {

	private final List<WalkingRouteLine> routeLines = new ArrayList<WalkingRouteLine>();

	WalkingRouteResult(WalkingRouteLine line) {
		if (line != null) {
			routeLines.add(line);
			error = ERRORNO.NO_ERROR;
		}
	}

	/** The routes found (empty when error is not NO_ERROR). */
	public List<WalkingRouteLine> getRouteLines() {
		return routeLines;
	}
}
