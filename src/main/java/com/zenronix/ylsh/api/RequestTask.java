/*
 * Base for request tasks: run produces the result, and ResultCallbacks are kept by id in insertion
 * order.
 */
package com.zenronix.ylsh.api;

import java.util.LinkedHashMap;

public abstract class RequestTask<T> {
	private LinkedHashMap<String, ResultCallback<T>> entries = null;

	public RequestTask() {
		entries = new LinkedHashMap<String, ResultCallback<T>>();
	}

	/**
	 * Returns the callback it replaced, or null; a reused id keeps its first position.
	 */
	public ResultCallback<T> addEntry(String id, ResultCallback<T> entry) {
		return entries.put(id, entry);
	}

	public boolean hasEntries() {
		return entries != null && entries.size() > 0;
	}

	public abstract T run();

	public boolean isCacheable() {
		return false;
	}

	public LinkedHashMap<String, ResultCallback<T>> getEntries() {
		return this.entries;
	}
}
