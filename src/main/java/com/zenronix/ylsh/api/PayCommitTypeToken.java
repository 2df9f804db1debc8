package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;

/**
 * Gson TypeToken subclass keeping JsonResults<SysOrderVo> at runtime, a single order, for
 * PayCommitRequest.
 */
class PayCommitTypeToken extends TypeToken<JsonResults<SysOrderVo>> {

	final PayCommitRequest owner;

	PayCommitTypeToken(PayCommitRequest owner) {
		this.owner = owner;
	}
}
