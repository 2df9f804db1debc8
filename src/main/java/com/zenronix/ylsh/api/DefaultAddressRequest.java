/*
 * Posts the caller's parameters to the updateDefAddr endpoint with HttpClientUtil.post. The JSON
 * reply is converted into a JsonResults whose list has no fixed element type. run delegates to
 * updateDefaultAddress so the task can be executed through RequestTask.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 设置默认地址
 */

public class DefaultAddressRequest extends RequestTask {
    /**
     * The initial empty map is always replaced by the constructor argument, which must not be
     * null.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * 设置默认地址
     */
    public DefaultAddressRequest(Map<String, String> params) {
        this.params = params;

    }

    @Override
    public Object run() {
        return updateDefaultAddress();
    }

    /**
     * 设置默认地址
     *
     */
    public JsonResults<List<?>> updateDefaultAddress() {
        List<NameValuePair> list = new ArrayList<>();
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "updateDefAddr.json";
        String jsonStr = HttpClientUtil.post(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new DefaultAddressTypeToken(this));
    }
}
