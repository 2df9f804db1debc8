/*
 * Sends the caller's parameters to a fixed endpoint and decodes the reply as JsonResults holding
 * one SysCouponVo.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class QueryCouponTask extends RequestTask {
    Map<String, String> params = new HashMap<String, String>();

    /**
     * Holds the caller's map by reference; a null map makes fetch throw NullPointerException.
     */
    public QueryCouponTask(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Delegates to fetch; callers get Object and cast it back to JsonResults.
     */
    @Override
    public Object run() {
        return fetch();
    }

    /**
     * Pairs follow the map's key iteration order; the payload is a single SysCouponVo rather than
     * a list, as set by QueryCouponTypeToken.
     */
    public JsonResults<SysCouponVo> fetch() {
        List<NameValuePair> params1 = new ArrayList<>();
        Set<String>         keys    = params.keySet();
        for (String key : keys) {
            params1.add(new BasicNameValuePair(key, params.get(key)));
        }
        return JsonTools.convertFromJson(
                HttpClientUtil.get("http://203.0.113.10/upl/mobile/queryCouponById.json",
                        params1, null),
                new QueryCouponTypeToken(this));
    }
}
