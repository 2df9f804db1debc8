/*
 * Gson TypeToken subclass that records JsonResults<List<SysOrderPayCalcVo>> despite erasure, so
 * AttentionRequest's reply parses into typed records.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class AttentionTypeToken extends
		TypeToken<JsonResults<List<SysOrderPayCalcVo>>> {

	final AttentionRequest owner;

	AttentionTypeToken(AttentionRequest owner) {
		this.owner = owner;
	}
}
