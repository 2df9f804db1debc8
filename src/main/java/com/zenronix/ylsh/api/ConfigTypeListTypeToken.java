/*
 * Captures JsonResults<List<CommonKeyValueVo>> for Gson through its generic superclass, with a
 * reference to the task that created it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.CommonKeyValueVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class ConfigTypeListTypeToken extends TypeToken<JsonResults<List<CommonKeyValueVo>>> {
	final ConfigTypeListTask owner;

	ConfigTypeListTypeToken(ConfigTypeListTask owner) {
		this.owner = owner;
	}
}
