/*
 * Requests the getAreaCityTree endpoint through HttpClientUtil.get, sending each entry of the
 * caller's map as a name-value pair. The reply is converted with an AreaTreeTypeToken and returned
 * as a JsonResults wrapping a single JsonAreaTreeVo rather than a list.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.JsonAreaTreeVo;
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
 * 地区城市树接口
 */
public class AreaTreeRequest extends RequestTask {
    /**
     * Overwritten by the constructor argument; it must be non-null because loadAreaCityTree
     * iterates its key set.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * 地区城市树接口
     */
    public AreaTreeRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Object run() {
        return loadAreaCityTree();
    }

    /**
     * 地区城市树接口
     */
    public JsonResults<JsonAreaTreeVo> loadAreaCityTree() {
        List<NameValuePair> list = new ArrayList<>();
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "getAreaCityTree.json";
        String jsonStr = HttpClientUtil.get(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new AreaTreeTypeToken(this));
    }
}
