/*
 * Gson type token capturing JsonResults of a SysMerchantVo list for EnterpriseListQuery, whose
 * instance it keeps in owner.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class EnterpriseListQueryType extends TypeToken<JsonResults<List<SysMerchantVo>>> {

	final EnterpriseListQuery owner;

	EnterpriseListQueryType(EnterpriseListQuery an) {
		owner = an;
	}
}
