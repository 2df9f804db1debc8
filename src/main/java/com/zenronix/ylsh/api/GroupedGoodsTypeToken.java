package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass keeping JsonResults<List<MerchantMobileVo>> at runtime so
 * GroupedGoodsRequest can parse merchant records.
 */
class GroupedGoodsTypeToken extends
		TypeToken<JsonResults<List<MerchantMobileVo>>> {

	final GroupedGoodsRequest owner;

	GroupedGoodsTypeToken(GroupedGoodsRequest owner) {
		this.owner = owner;
	}
}
