/*
 * Callback receiving a RequestTask along with its typed result and an Exception.
 */
package com.zenronix.ylsh.api;

public interface ResultCallback<T> {

	public void onResult(RequestTask<T> request, T result, Exception ex);

}
