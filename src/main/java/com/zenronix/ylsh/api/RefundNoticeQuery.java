/*
 * Sends the caller's parameters by POST to the fixed refundNoticeMobile endpoint and parses the
 * reply as JsonResults of a SysOrderPayCalcVo list. This is the same result type that
 * CallBackMobilePayQuery and CollectQuery use.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//refundNoticeMobile

public class RefundNoticeQuery extends RequestTask {
	Map<String, String> params = new HashMap<>();

	/**
	 * The map reference is stored as given.
	 */
	public RefundNoticeQuery(Map<String, String> pars) {
		params = pars;
	}

	private final static String serverHttp = "http://203.0.113.10/upl/mobile/refundNoticeMobile.json";

	@Override
	public Object run() {
		return fetch();
	}

	public JsonResults<List<SysOrderPayCalcVo>> fetch() {
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		// Builds one pair per key.
		for (String key : params.keySet()) {
			BasicNameValuePair nameValuePair = new BasicNameValuePair(key, params.get(key));
			nameValuePairList.add(nameValuePair);
		}
		// Sends by POST rather than GET; the pairs go through HttpClientUtil.post with a null
		// third argument.
		String post = HttpClientUtil.post(serverHttp, nameValuePairList, null);

		return JsonTools.convertFromJson(post, new RefundNoticeQueryType(this));
	}
}
