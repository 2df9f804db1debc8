/*
 * Fetches merchants that accept QR code payment: run() calls queryPayMerchants(), which turns the
 * caller's map into query pairs, sends a GET through HttpClientUtil and decodes the reply with a
 * PayMerchantType token into a result holding a MerchantMobileVo list.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class PayMerchantQuery extends RequestTask {
    /**
     * Overwritten by the constructor; pass an empty map rather than null when no parameters are
     * needed.
     */
    Map<String, String> params = new HashMap<String, String>();
    public PayMerchantQuery(Map<String, String> params){
        this.params = params;
    }

    @Override
    public Object run() {
        return queryPayMerchants();
    }

    /**
     * 获取二维码支付商家列表
     *
     * @return
     */
    public JsonResults<List<MerchantMobileVo>> queryPayMerchants() {
        String url = "http://203.0.113.10/upl/mobile/queryPayMerchantList.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        for (String key : params.keySet()) {
            // For example, {a=1, b=2} yields two pairs in the map's iteration order.
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        String map = HttpClientUtil.get(url, urlParams, null);
        JsonResults<List<MerchantMobileVo>> json = JsonTools.convertFromJson(map, new PayMerchantType(this));

        return json;
    }
}
