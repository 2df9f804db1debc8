/*
 * Captures JsonResults<OrderMessMobileVo>, a single object type rather than a list, for Gson.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class UserMenuOrderTypeToken extends TypeToken<JsonResults<OrderMessMobileVo>> {
	final CreateUserMenuOrdersTask owner;

	UserMenuOrderTypeToken(CreateUserMenuOrdersTask owner) {
		this.owner = owner;
	}
}
