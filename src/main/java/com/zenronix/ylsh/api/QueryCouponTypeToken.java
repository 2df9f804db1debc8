/*
 * Captures JsonResults<SysCouponVo>, with a single SysCouponVo type argument rather than a list.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class QueryCouponTypeToken extends TypeToken<JsonResults<SysCouponVo>> {
	final QueryCouponTask owner;

	QueryCouponTypeToken(QueryCouponTask owner) {
		this.owner = owner;
	}
}
