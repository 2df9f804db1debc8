/*
 * Stand-in for Baidu's RouteStep (one leg of a planned route: from entrance to exit).
 */
package com.baidu.mapapi.search.core;

public class RouteStep {

	private final RouteNode entrance;
	private final RouteNode exit;
	private final int distance;
	private final String instructions;

	protected RouteStep(RouteNode entrance, RouteNode exit, int distance, String instructions) {
		this.entrance = entrance;
		this.exit = exit;
		this.distance = distance;
		this.instructions = instructions;
	}

	public RouteNode getEntrance() {
		return entrance;
	}

	public RouteNode getExit() {
		return exit;
	}

	/** Metres. */
	public int getDistance() {
		return distance;
	}

	public String getInstructions() {
		return instructions;
	}
}
