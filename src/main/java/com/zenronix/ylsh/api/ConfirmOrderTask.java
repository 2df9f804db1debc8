/*
 * Sends the caller's parameters to a fixed endpoint and decodes the reply as a list of
 * SysOrderPayCalcVo wrapped in JsonResults.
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
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ConfirmOrderTask extends RequestTask {
    Map<String, String> params = new HashMap<String, String>();

    /**
     * No keys are checked here; whatever the map holds when fetch runs is passed through
     * unchanged.
     */
    public ConfirmOrderTask(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Returns the JsonResults from fetch as Object, since RequestTask is extended without a type
     * argument.
     */
    @Override
    public Object run() {
        return fetch();
    }

    /**
     * One pair is added per key, so a map never produces duplicate names; the reply is parsed with
     * a new ConfirmOrderTypeToken on each call.
     */
    public JsonResults<List<SysOrderPayCalcVo>> fetch() {
        List<NameValuePair> params1 = new ArrayList<>();
        Set<String>         keys    = params.keySet();
        for (String key : keys) {
            params1.add(new BasicNameValuePair(key, params.get(key)));
        }
        return JsonTools.convertFromJson(
                HttpClientUtil.get("http://203.0.113.10/upl/mobile/confirm_order.json",
                        params1, null),
                new ConfirmOrderTypeToken(this));
    }

}
