/*
 * Gson type token for JsonResults of an AdminServerTypeVo list, created by MerchantServerTypeQuery
 * and holding it in owner.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.AdminServerTypeVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class MerchantServerTypeQueryType extends TypeToken<JsonResults<List<AdminServerTypeVo>>> {

	final MerchantServerTypeQuery owner;

	MerchantServerTypeQueryType(MerchantServerTypeQuery an) {
		owner = an;
	}
}
