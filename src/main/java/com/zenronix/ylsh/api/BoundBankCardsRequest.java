/*
 * Requests a list of MobileBindBankVo records from a fixed card endpoint. The caller's map is
 * turned into query pairs, HttpClientUtil sends a GET, and JsonTools parses the reply through a
 * BoundBankCardsTypeToken that holds the generic type.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.MobileBindBankVo;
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

public class BoundBankCardsRequest extends
		RequestTask {

	/**
	 * The constructor overwrites this default with the caller's map, which must be non-null since
	 * its keys are iterated.
	 */
	Map<String, String> params = new HashMap<String, String>();

	public BoundBankCardsRequest(Map<String, String> params) {
		this.params = params;
	}

	@Override
	public Object run() {
		return getBoundBankCards();
	}

	public JsonResults<List<MobileBindBankVo>> getBoundBankCards() {
		List<NameValuePair> convertkey = new ArrayList<NameValuePair>();
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			// BasicNameValuePair rejects a null key; values are copied as given, null included.
			NameValuePair param = new BasicNameValuePair(key, params.get(key));
			convertkey.add(param);
		}
		String result = HttpClientUtil.get(
				"http://203.0.113.10/upl/mobile/get_card_relate.json",
				convertkey, null);
		JsonResults<List<MobileBindBankVo>> jsons = JsonTools.convertFromJson(
				result, new BoundBankCardsTypeToken(this));
		return jsons;
	}

}
