package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

/**
 * Gson TypeToken subclass capturing JsonResults<?>, so DeleteWonHistoryRequest's reply parses
 * without a fixed payload type.
 */
class DeleteWonHistoryTypeToken extends TypeToken<JsonResults<?>> {

	final DeleteWonHistoryRequest owner;

	DeleteWonHistoryTypeToken(DeleteWonHistoryRequest owner) {
		this.owner = owner;
	}
}
