/*
 * Stand-in for Baidu's TransitRouteResult (answer of RoutePlanSearch.transitSearch).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {

	private final List<TransitRouteLine> routeLines = new ArrayList<TransitRouteLine>();

	TransitRouteResult(TransitRouteLine line) {
		if (line != null) {
			routeLines.add(line);
			error = ERRORNO.NO_ERROR;
		}
	}

	/** The routes found (empty when error is not NO_ERROR). */
	public List<TransitRouteLine> getRouteLines() {
		return routeLines;
	}
}
