/*
 * Fetches the user's bills: run() calls queryUserBills(), which copies the caller's map into query
 * pairs, sends a GET via HttpClientUtil and decodes the reply with a UserBillsType token into a
 * result holding a list of SysOrderVo entries.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class UserBillsQuery extends RequestTask {
    /**
     * The constructor overwrites this default; pass an empty map, not null, when sending no
     * parameters.
     */
    Map<String, String> params = new HashMap<String, String>();

    public UserBillsQuery(Map<String, String> params) {
        super();
        this.params = params;
    }

    @Override
    public Object run() {
        return queryUserBills();
    }

    /**
     * 获取用户账单
     *
     * @return
     */
    public JsonResults<List<SysOrderVo>> queryUserBills() {
        String url = "http://203.0.113.10/upl/mobile/user_bills.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        for (String key : params.keySet()) {
            // For example, {a=1} becomes the single pair a=1.
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        String map = HttpClientUtil.get(url, urlParams, null);
        JsonResults<List<SysOrderVo>> json = JsonTools.convertFromJson(map, new UserBillsType(this));
        return json;
    }
}
