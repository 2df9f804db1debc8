package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass capturing JsonResults<List<?>>, with the element type left open, for
 * LogoutRequest.
 */
class LogoutTypeToken extends
		TypeToken<JsonResults<List<?>>> {

	final LogoutRequest owner;

	LogoutTypeToken(LogoutRequest owner) {
		this.owner = owner;
	}
}
