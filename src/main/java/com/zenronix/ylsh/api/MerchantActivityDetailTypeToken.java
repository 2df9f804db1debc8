package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass recording JsonResults<List<MerchantMobileVo>> despite erasure, so
 * MerchantActivityDetailRequest parses merchant detail records.
 */
class MerchantActivityDetailTypeToken extends
		TypeToken<JsonResults<List<MerchantMobileVo>>> {

	final MerchantActivityDetailRequest owner;

	MerchantActivityDetailTypeToken(MerchantActivityDetailRequest owner) {
		this.owner = owner;
	}
}
