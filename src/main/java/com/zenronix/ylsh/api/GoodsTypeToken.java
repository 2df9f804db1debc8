package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass whose supertype keeps JsonResults<List<SysGoodVo>> visible at runtime
 * for GoodsRequest.
 */
class GoodsTypeToken extends TypeToken<JsonResults<List<SysGoodVo>>> {

	final GoodsRequest owner;

	GoodsTypeToken(GoodsRequest owner) {
		this.owner = owner;
	}
}
