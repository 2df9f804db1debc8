/*
 * Sends the caller's parameters by GET to the fixed sendSms endpoint and parses the reply as
 * JsonResults of a SysCustomerVo list. When the response string is empty, it returns null instead.
 */
package com.zenronix.ylsh.api;

import android.annotation.SuppressLint;

import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//sendSms
public class SendSmsQuery extends RequestTask {
	Map<String, String> params = new HashMap<>();

	public SendSmsQuery(Map<String, String> pars) {
		params = pars;
	}

	private final static String serverHttp = "http://203.0.113.10/upl/mobile/sendSms.json";

	@Override
	public Object run() {
		return fetch();
	}

	/**
	 * Suppresses Android lint's NewApi check for this method.
	 */
	@SuppressLint("NewApi")
	public JsonResults<List<SysCustomerVo>> fetch() {
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		for (String key : params.keySet()) {
			BasicNameValuePair nameValuePair = new BasicNameValuePair(key, params.get(key));
			nameValuePairList.add(nameValuePair);
		}
		String post = HttpClientUtil.get(serverHttp, nameValuePairList, null);
		// An empty response skips parsing and fetch returns null, so callers must check for null
		// before reading the result.
		if (!post.isEmpty())
			return JsonTools.convertFromJson(post, new SendSmsQueryType(this));
		else
			return null;
	}
}
