package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

/**
 * Gson TypeToken subclass capturing JsonResults<?>, payload type open, for
 * MerchantAttrMessageRequest's parse.
 */
class MerchantAttrMessageTypeToken extends
		TypeToken<JsonResults<?>> {

	final MerchantAttrMessageRequest owner;

	MerchantAttrMessageTypeToken(MerchantAttrMessageRequest owner) {
		this.owner = owner;
	}
}
