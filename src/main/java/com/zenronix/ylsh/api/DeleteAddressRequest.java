/*
 * Posts the caller's parameters to the deleteUserAddrById endpoint through HttpClientUtil.post.
 * The reply is converted via DeleteAddressTypeToken into a JsonResults list of SysCustomerVo. run
 * is the RequestTask hook and returns deleteUserAddress's result unchanged.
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
 * 删除地址接口
 */
public class DeleteAddressRequest extends RequestTask {
    Map<String, String> params = new HashMap<>();
    /**
     * 删除地址接口
     */
    public DeleteAddressRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Object run() {
        return deleteUserAddress();
    }

    /**
     * 删除地址接口
     */
    public JsonResults<List<SysCustomerVo>> deleteUserAddress() {
        List<NameValuePair> list = new ArrayList<>();
        // Each map entry becomes one pair, and order follows the map's iteration. Keys cannot
        // repeat because the source is a Map.
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "deleteUserAddrById.json";
        String jsonStr = HttpClientUtil.post(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new DeleteAddressTypeToken(this));
    }
}
