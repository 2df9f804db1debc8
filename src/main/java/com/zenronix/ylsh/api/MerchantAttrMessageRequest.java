/*
 * Sends the caller's parameters to a fixed merchant-attribute endpoint and parses the reply into a
 * JsonResults with a wildcard payload. The map is turned into query pairs first, and a
 * MerchantAttrMessageTypeToken gives JsonTools the type to build.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MerchantAttrMessageRequest extends
		RequestTask {

	/**
	 * Replaced by the constructor's map, which getMerchantAttrMessage needs non-null.
	 */
	Map<String, String> params = new HashMap<String, String>();

	public MerchantAttrMessageRequest(Map<String, String> params) {
		this.params = params;
	}

	@Override
	public Object run() {
		return getMerchantAttrMessage();
	}

	public JsonResults<?> getMerchantAttrMessage() {
		List<NameValuePair> convertkey = new ArrayList<NameValuePair>();
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			NameValuePair param = new BasicNameValuePair(key, params.get(key));
			convertkey.add(param);
		}
		String result = HttpClientUtil.get(
				"http://203.0.113.10/upl/mobile/merchantAttrMessMobile.json",
				convertkey, null);
		JsonResults<?> jsons = JsonTools
				.convertFromJson(result, new MerchantAttrMessageTypeToken(this));
		return jsons;
	}

}
