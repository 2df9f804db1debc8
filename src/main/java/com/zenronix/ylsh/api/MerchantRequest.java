/*
 * Fetches the merchant list. The caller's map becomes GET query parameters for a fixed merchant
 * endpoint via HttpClientUtil.get, and the JSON reply is converted by JsonTools with
 * MerchantTypeToken into a JsonResults holding MerchantMobileVo items. run() simply returns the
 * result of fetchMerchants.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MerchantRequest extends RequestTask {

    Map<String, String> params = new HashMap<String, String>();

    public MerchantRequest(Map<String, String> paramsMap) {
        this.params = paramsMap;
    }

    @Override
    public Object run() {
        return fetchMerchants();
    }

    public JsonResults<List<MerchantMobileVo>> fetchMerchants() {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        // Each entry maps to one query pair; a null map fails here with a NullPointerException.
        for (String key : params.keySet()) {
            NameValuePair valuePair = new BasicNameValuePair(key,
                    params.get(key));
            paramsList.add(valuePair);
        }
        // The reply is null on non-200 statuses, and HttpClientUtil.get throws ApiException on
        // network failure.
        String json = HttpClientUtil.get("http://203.0.113.10/upl/mobile/merchantSubListMobile.json",
                paramsList, null);
        JsonResults<List<MerchantMobileVo>> json_result = JsonTools
                .convertFromJson(json, new MerchantTypeToken(this));

        return json_result;
    }

}
