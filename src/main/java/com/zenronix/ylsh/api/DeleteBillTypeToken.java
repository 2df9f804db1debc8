package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

/**
 * Captures JsonResults<?>; Gson resolves the wildcard to its Object bound when choosing adapters.
 */
class DeleteBillTypeToken extends TypeToken<JsonResults<?>> {
	final DeleteMyBillTask owner;

	DeleteBillTypeToken(DeleteMyBillTask owner) {
		this.owner = owner;
	}
}
