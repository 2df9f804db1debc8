/*
 * Gson type token capturing JsonResults of a SysCustomerVo list for RegisterQuery, which it keeps
 * as owner.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class RegisterQueryType extends TypeToken<JsonResults<List<SysCustomerVo>>> {

	final RegisterQuery owner;

	RegisterQueryType(RegisterQuery an) {
		owner = an;
	}
}
