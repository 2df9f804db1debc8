/*
 * Sends login parameters to a fixed login endpoint and parses the reply into a list of
 * SysCustomerVo. A Context given at construction routes the call through
 * HttpClientUtil.getWithSession; without one the plain GET is used, and both paths share the same
 * pair list and parse step.
 */
package com.zenronix.ylsh.api;

import android.content.Context;

import com.zenronix.ylsh.bean.entity.SysCustomerVo;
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

public class CustomerLoginRequest extends
		RequestTask {

	Map<String, String> params = new HashMap<String, String>();
	/**
	 * May be null; it alone decides which HttpClientUtil method performs the login call.
	 */
	private Context context;

	public CustomerLoginRequest(Map<String, String> params,Context context) {
		this.params = params;
		this.context = context;
	}

	@Override
	public Object run() {
		return customerLogin();
	}

	public JsonResults<List<SysCustomerVo>> customerLogin() {
		List<NameValuePair> convertkey = new ArrayList<NameValuePair>();
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			NameValuePair param = new BasicNameValuePair(key, params.get(key));
			convertkey.add(param);
		}
		String result;
		// Same endpoint and pairs either way; only a non-null Context selects getWithSession,
		// which receives that Context as its last argument.
		if (context != null)
			result = HttpClientUtil
					.getWithSession(
							"http://203.0.113.10/upl/mobile/customerLogin.json",
							convertkey, null, context);
		else
			result = HttpClientUtil.get(
					"http://203.0.113.10/upl/mobile/customerLogin.json",
					convertkey, null);
		
		JsonResults<List<SysCustomerVo>> jsons = JsonTools.convertFromJson(
				result, new CustomerLoginTypeToken(this));
		return jsons;
	}

}
