/*
 * Stand-in for Baidu's RoutePlanSearch (the map servers' route planner). It answers its listener
 * from its input, on the main looper: a one-step route (a RouteLine with one step) from the "from"
 * node to the "to" node, with the straight-line distance. A node without a location, or a transit
 * search without a city, answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.Collections;

/**
 * Unlike Baidu's planner, which asks its route servers, this stub sends no request. It builds each
 * answer from the option alone: one step straight from the start point to the end point, with its
 * length in metres from the haversine formula on a sphere of radius 6371000.
 */
public class RoutePlanSearch {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	/** Drops the listener, so answers still on their way are not delivered. */
	public void destroy() {
		listener = null;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		DrivingRouteLine line = null;
		if (option != null && valid(option.from, option.to)) {
			RouteNode start = node(option.from);
			RouteNode end = node(option.to);
			line = new DrivingRouteLine(start, end, Collections.singletonList(
					new DrivingRouteLine.DrivingStep(start, end, distance(start, end), "驾车从起点到终点")));
		}
		final DrivingRouteResult result = new DrivingRouteResult(line);
		return answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result);
			}
		});
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		TransitRouteLine line = null;
		if (option != null && option.city != null && option.city.trim().length() > 0
				&& valid(option.from, option.to)) {
			RouteNode start = node(option.from);
			RouteNode end = node(option.to);
			line = new TransitRouteLine(start, end, Collections.singletonList(
					new TransitRouteLine.TransitStep(start, end, distance(start, end),
							"在" + option.city + "乘公交从起点到终点")));
		}
		final TransitRouteResult result = new TransitRouteResult(line);
		return answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result);
			}
		});
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		WalkingRouteLine line = null;
		if (option != null && valid(option.from, option.to)) {
			RouteNode start = node(option.from);
			RouteNode end = node(option.to);
			line = new WalkingRouteLine(start, end, Collections.singletonList(
					new WalkingRouteLine.WalkingStep(start, end, distance(start, end), "步行从起点到终点")));
		}
		final WalkingRouteResult result = new WalkingRouteResult(line);
		return answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result);
			}
		});
	}

	private boolean answer(final Runnable call) {
		if (listener == null) {
			return false;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					call.run();
				}
			}
		});
		return true;
	}

	private static boolean valid(PlanNode from, PlanNode to) {
		return from != null && to != null && from.getLocation() != null && to.getLocation() != null;
	}

	private static RouteNode node(PlanNode plan) {
		return RouteNode.location(plan.getLocation());
	}

	/** Great-circle distance in metres. */
	private static int distance(RouteNode a, RouteNode b) {
		LatLng p = a.getLocation();
		LatLng q = b.getLocation();
		double lat1 = Math.toRadians(p.latitude);
		double lat2 = Math.toRadians(q.latitude);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(q.longitude - p.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
	}
}
