/*
 * Gson TypeToken subclass fixing JsonResults<List<MerchantMobileVo>> as its generic supertype, so
 * the element type is available at runtime.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class MerchantTypeToken extends TypeToken<JsonResults<List<MerchantMobileVo>>> {
	MerchantTypeToken(MerchantRequest outer) {
	}
}
