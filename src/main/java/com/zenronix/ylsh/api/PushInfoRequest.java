/*
 * Sends the caller's parameters via HttpClientUtil.get to the add_push_info endpoint. The JSON
 * reply is converted through PushInfoTypeToken into a JsonResults list of SysCustomerVo. run
 * delegates to addPushInfo as the RequestTask entry point.
 */
package com.zenronix.ylsh.api;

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

/**
 * 添加推送信息接口
 */
public class PushInfoRequest extends RequestTask {
    Map<String, String> params = new HashMap<>();
    /**
     * 添加推送信息接口
     */
    public PushInfoRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Object run() {
        return addPushInfo();
    }

    /**
     * 添加推送信息接口
     */
    public JsonResults<List<SysCustomerVo>> addPushInfo() {
        List<NameValuePair> list = new ArrayList<>();
        // One pair per map entry, in iteration order. A null map throws NullPointerException, and
        // an empty map leaves the list empty.
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "add_push_info.json";
        String jsonStr = HttpClientUtil.get(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new PushInfoTypeToken(this));
    }
}
