/*
 * Gson type token capturing JsonResults of a list of ActTagBean, created with the ActTagsQuery
 * that owns it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.ActTagBean;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class ActTagQueryType extends TypeToken<JsonResults<List<ActTagBean>>> {

	final ActTagsQuery owner;

	ActTagQueryType(ActTagsQuery an) {
		owner = an;
	}
}
