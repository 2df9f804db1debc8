/*
 * Fetches a user's payment history: run() calls queryUserCertificateList(), which turns the
 * caller's map into query pairs, sends a GET through HttpClientUtil and decodes the reply with a
 * UserCertificateListType token into a result holding an OrderMessMobileVo list.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class UserCertificateListQuery extends RequestTask {
    /**
     * Replaced by the constructor argument; a null map makes the key loop throw
     * NullPointerException.
     */
    Map<String, String> params = new HashMap<String, String>();

    public UserCertificateListQuery(Map<String, String> params) {
        super();
        this.params = params;
    }

    @Override
    public Object run() {
        return queryUserCertificateList();
    }

    /**
     * 根据用户id获取支付历史记录
     *
     * @return
     */
    public JsonResults<List<OrderMessMobileVo>> queryUserCertificateList() {
        String url = "http://203.0.113.10/upl/mobile/certificateListByUserIdMobile.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        for (String key : params.keySet()) {
            // Makes one pair per key in the map's iteration order, e.g. {a=1} yields a=1.
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        String map = HttpClientUtil.get(url, urlParams, null);
        JsonResults<List<OrderMessMobileVo>> json = JsonTools.convertFromJson(map, new UserCertificateListType(this));

        return json;
    }
}
