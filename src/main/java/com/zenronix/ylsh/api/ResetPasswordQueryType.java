/*
 * Gson type token for JsonResults of a wildcard-typed list, held with ResetPasswordQuery.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class ResetPasswordQueryType extends TypeToken<JsonResults<List<?>>> {

	final ResetPasswordQuery owner;

	ResetPasswordQueryType(ResetPasswordQuery an) {
		owner = an;
	}
}
