package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysMerchantActivityVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass keeping JsonResults<List<SysMerchantActivityVo>> visible at runtime so
 * MerchantActivitiesRequest can build typed activity records.
 */
class MerchantActivitiesTypeToken extends
		TypeToken<JsonResults<List<SysMerchantActivityVo>>> {

	final MerchantActivitiesRequest owner;

	MerchantActivitiesTypeToken(MerchantActivitiesRequest owner) {
		this.owner = owner;
	}
}
