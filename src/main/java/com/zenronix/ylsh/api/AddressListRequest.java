/*
 * Posts the caller's parameters as name-value pairs to the queryUserAddrList endpoint via
 * HttpClientUtil.post rather than get. The JSON reply is turned into a JsonResults of AddressBean
 * items. run, called through RequestTask, simply returns queryUserAddressList's result.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.AddressBean;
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
 * 地址列表
 */
public class AddressListRequest extends RequestTask {
    Map<String, String> params = new HashMap<>();
    /**
     * 地址列表接口
     */
    public AddressListRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Object run() {
        return queryUserAddressList();
    }

    /**
     * 地址列表接口
     */
    public JsonResults<List<AddressBean>> queryUserAddressList() {
        List<NameValuePair> list = new ArrayList<>();
        // Adds one pair per map entry, in the map's iteration order, which a HashMap leaves
        // unspecified; a null map throws NullPointerException here.
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "queryUserAddrList.json";
        String jsonStr = HttpClientUtil.post(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new AddressListTypeToken(this));
    }
}
