/*
 * Gson TypeToken subclass whose declared supertype keeps JsonResults<List<MobileBindBankVo>> at
 * runtime for BoundBankCardsRequest's parse.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MobileBindBankVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class BoundBankCardsTypeToken extends
		TypeToken<JsonResults<List<MobileBindBankVo>>> {

	final BoundBankCardsRequest owner;

	BoundBankCardsTypeToken(BoundBankCardsRequest owner) {
		this.owner = owner;
	}
}
