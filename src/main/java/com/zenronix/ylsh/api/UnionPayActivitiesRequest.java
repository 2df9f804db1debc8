/*
 * Fetches the unionpay_activitys endpoint through HttpClientUtil.get, sending each entry of the
 * caller's map as a name-value pair. The JSON reply is converted into a JsonResults list of
 * YlActivityVo. run is the RequestTask entry and delegates to loadUnionPayActivities.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.YlActivityVo;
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
 * 银联活动接口
 */
public class UnionPayActivitiesRequest extends RequestTask {
    Map<String, String> params = new HashMap<>();
    /**
     * 银联活动接口
     */
    public UnionPayActivitiesRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Object run() {
        return loadUnionPayActivities();
    }

    /**
     * 银联活动接口
     */
    public JsonResults<List<YlActivityVo>> loadUnionPayActivities() {
        List<NameValuePair> list = new ArrayList<>();
        // One pair per entry, following the map's iteration order; a null map throws
        // NullPointerException.
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "unionpay_activitys.json";
        String jsonStr = HttpClientUtil.get(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new UnionPayActivitiesTypeToken(this));
    }
}
