/*
 * Gson type token for JsonResults with a wildcard payload, kept with ResetPassCardRelateQuery.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

class ResetPassCardRelateQueryType extends TypeToken<JsonResults<?>> {

	final ResetPassCardRelateQuery owner;

	ResetPassCardRelateQueryType(ResetPassCardRelateQuery an) {
		owner = an;
	}
}
