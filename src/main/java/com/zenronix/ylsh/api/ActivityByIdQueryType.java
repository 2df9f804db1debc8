/*
 * Gson type token fixing the parse target as JsonResults of a single YlActivityVo, tied to its
 * ActivityByIdQuery.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.YlActivityVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class ActivityByIdQueryType extends TypeToken<JsonResults<YlActivityVo>> {

	final ActivityByIdQuery owner;

	ActivityByIdQueryType(ActivityByIdQuery an) {
		owner = an;
	}
}
