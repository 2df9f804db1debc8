package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MobileSecurityQuestionVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Gson TypeToken subclass recording JsonResults<List<MobileSecurityQuestionVo>> despite erasure,
 * so SecurityQuestionsRequest can parse its reply into typed question records.
 */
class SecurityQuestionsTypeToken extends
		TypeToken<JsonResults<List<MobileSecurityQuestionVo>>> {

	final SecurityQuestionsRequest owner;

	SecurityQuestionsTypeToken(SecurityQuestionsRequest owner) {
		this.owner = owner;
	}
}
