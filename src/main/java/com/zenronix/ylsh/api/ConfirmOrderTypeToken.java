/*
 * Captures JsonResults<List<SysOrderPayCalcVo>> for Gson; the same type is captured separately by
 * the zero-activity and pay-calc tokens.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class ConfirmOrderTypeToken extends TypeToken<JsonResults<List<SysOrderPayCalcVo>>> {
	final ConfirmOrderTask owner;

	ConfirmOrderTypeToken(ConfirmOrderTask owner) {
		this.owner = owner;
	}
}
