/*
 * Sends a parameterless GET to a fixed logout endpoint and parses the reply with a
 * LogoutTypeToken.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class LogoutRequest extends RequestTask {

	@Override
	public Object run() {
		return logout();
	}
	
	/**
	 * Takes no input, so an empty pair list is passed.
	 */
	public JsonResults<List<?>> logout() {
		String result = HttpClientUtil.get(
				"http://203.0.113.10/upl/mobile/loginoutByMobile.json",
				new ArrayList<NameValuePair>(), null);
		JsonResults<List<?>> jsons = JsonTools.convertFromJson(result,
				new LogoutTypeToken(this));
		return jsons;
	}

}
