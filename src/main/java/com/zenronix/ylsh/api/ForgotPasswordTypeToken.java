package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.ForgotPassVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass recording JsonResults<List<ForgotPassVo>> despite erasure, used by
 * ForgotPasswordRequest to parse its reply.
 */
class ForgotPasswordTypeToken extends
		TypeToken<JsonResults<List<ForgotPassVo>>> {

	final ForgotPasswordRequest owner;

	ForgotPasswordTypeToken(ForgotPasswordRequest owner) {
		this.owner = owner;
	}
}
