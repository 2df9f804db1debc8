/*
 * Fetches the arrange-deal list. The caller's string map becomes query parameters on a GET to a
 * fixed endpoint through HttpClientUtil.get, and the JSON reply is parsed by JsonTools with
 * ArrangeDealsTypeToken into a JsonResults holding a list of ArrangeDealVo. run() only delegates
 * to fetchArrangeDeals, so both give the same result.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ArrangeDealsRequest extends RequestTask {

    Map<String, String> params = new HashMap<String, String>();

    public ArrangeDealsRequest(Map<String, String> paramsMap) {
        this.params = paramsMap;
    }

    @Override
    public Object run() {
        return fetchArrangeDeals();
    }

    public JsonResults<List<ArrangeDealVo>> fetchArrangeDeals() {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        // Each map entry becomes one name-value pair, in the map's iteration order; a null map
        // throws a NullPointerException at keySet.
        for (String key : params.keySet()) {
            NameValuePair valuePair = new BasicNameValuePair(key,
                    params.get(key));
            paramsList.add(valuePair);
        }
        // HttpClientUtil.get returns null for any status other than 200, and that null is what
        // gets handed to the converter.
        String json = HttpClientUtil.get("http://203.0.113.10/upl/mobile/arrange_deals.json",
                paramsList, null);
        JsonResults<List<ArrangeDealVo>> json_result = JsonTools
                .convertFromJson(json, new ArrangeDealsTypeToken(this));

        return json_result;
    }

}
