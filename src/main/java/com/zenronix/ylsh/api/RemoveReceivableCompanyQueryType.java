/*
 * Gson type token recording JsonResults of a SysMerchantVo list as the parse target, holding the
 * RemoveReceivableCompanyQuery that created it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class RemoveReceivableCompanyQueryType extends TypeToken<JsonResults<List<SysMerchantVo>>> {

	final RemoveReceivableCompanyQuery owner;

	RemoveReceivableCompanyQueryType(RemoveReceivableCompanyQuery an) {
		owner = an;
	}
}
