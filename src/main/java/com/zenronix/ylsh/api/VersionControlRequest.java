/*
 * Queries the queryVersionControlMobile endpoint with the caller's parameters and converts the
 * reply straight into a VersionInfoMobileVo, with no JsonResults wrapper. A non-null Context from
 * the constructor sends the call through HttpClientUtil.getWithSession with that context, and a
 * null one uses HttpClientUtil.get. run returns the converted object as the RequestTask result.
 */
package com.zenronix.ylsh.api;

import android.content.Context;

import com.zenronix.ylsh.bean.entity.VersionInfoMobileVo;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 版本发布控制接口
 */
public class VersionControlRequest extends RequestTask {
    Map<String, String> params = new HashMap<>();
    /**
     * May be null; queryVersionControl checks it on each call to pick the HTTP helper.
     */
    private Context mContext;
    /**
     * 版本发布控制接口
     */
    public VersionControlRequest(Map<String, String> params, Context context) {
        this.params = params;
        mContext = context;
    }

    @Override
    public Object run() {
        return queryVersionControl();
    }

    /**
     * 版本发布控制接口
     */
    public VersionInfoMobileVo queryVersionControl() {
        List<NameValuePair> list = new ArrayList<>();
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "queryVersionControlMobile.json";
        String jsonStr;
        if (mContext != null) {
            jsonStr = HttpClientUtil.getWithSession(url, list, null, mContext);
        } else {
            jsonStr = HttpClientUtil.get(url, list, null);
        }
        // The token names VersionInfoMobileVo itself, matching this method's return type instead
        // of a JsonResults wrapper.
        return JsonTools.convertFromJson(jsonStr, new VersionControlTypeToken(this));
    }
}
