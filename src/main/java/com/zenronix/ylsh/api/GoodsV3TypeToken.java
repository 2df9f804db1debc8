package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass recording JsonResults<List<GoodsVo>> so GoodsV3Request's reply parses
 * into GoodsVo records.
 */
class GoodsV3TypeToken extends TypeToken<JsonResults<List<GoodsVo>>> {

	final GoodsV3Request owner;

	GoodsV3TypeToken(GoodsV3Request owner) {
		this.owner = owner;
	}
}
