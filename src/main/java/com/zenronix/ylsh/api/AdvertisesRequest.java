/*
 * Fetches the advertises endpoint with the caller's parameters and converts the JSON into a
 * JsonResults list of SysAdvertVo. The transport depends on the Context given at construction. A
 * non-null Context routes the call through HttpClientUtil.getWithSession with that context, and a
 * null one falls back to HttpClientUtil.get.
 */
package com.zenronix.ylsh.api;

import android.content.Context;

import com.zenronix.ylsh.bean.entity.SysAdvertVo;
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
 * 广告列表接口
 */
public class AdvertisesRequest extends RequestTask {
    Map<String, String> params = new HashMap<>();
    /**
     * May be null; loadAdvertises checks it on every call to choose between the two HTTP helpers.
     */
    private Context mContext;
    /**
     * 广告列表接口
     */
    public AdvertisesRequest(Map<String, String> params, Context context) {
        this.params = params;
        mContext = context;
    }

    @Override
    public Object run() {
        return loadAdvertises();
    }

    /**
     * 广告列表接口
     */
    public JsonResults<List<SysAdvertVo>> loadAdvertises() {
        List<NameValuePair> list = new ArrayList<>();
        // One pair per entry, in the map's iteration order; an empty map leaves the list empty.
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "advertises.json";
        String jsonStr;
        if (mContext != null) {
            jsonStr = HttpClientUtil.getWithSession(url, list, null, mContext);
        } else {
            jsonStr = HttpClientUtil.get(url, list, null);
        }
        return JsonTools.convertFromJson(jsonStr, new AdvertisesTypeToken(this));
    }
}
