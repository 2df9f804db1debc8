/*
 * Saves or updates a user address by POST rather than GET: run() calls saveUserAddress(), which
 * copies the caller's map into name-value pairs, posts them through HttpClientUtil and decodes the
 * reply with a CustomerListType token into a result holding a SysCustomerVo list.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

/**
 * 保存或更新用户地址
 */
public class SaveUserAddress extends RequestTask {
    /**
     * Replaced by the constructor argument; it must be non-null because the loop reads its key
     * set.
     */
    Map<String, String> params = new HashMap<String, String>();

    public SaveUserAddress(Map<String, String> params) {
        super();
        this.params = params;
    }

    @Override
    public Object run() {
        return saveUserAddress();
    }

    public JsonResults<List<SysCustomerVo>> saveUserAddress() {
        String url = "http://203.0.113.10/upl/mobile/saveOrUpdateUserAddr.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        for (String key : params.keySet()) {
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        String map2 = HttpClientUtil.post(url, urlParams, null);
        JsonResults<List<SysCustomerVo>> json = JsonTools.convertFromJson(map2, new CustomerListType(this));
        return json;
    }
}
