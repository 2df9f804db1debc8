package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass recording JsonResults<List<SysGoodVo>> despite erasure, used by
 * MenuDetailsRequest to parse its reply.
 */
class MenuDetailsTypeToken extends
		TypeToken<JsonResults<List<SysGoodVo>>> {

	final MenuDetailsRequest owner;

	MenuDetailsTypeToken(MenuDetailsRequest owner) {
		this.owner = owner;
	}
}
