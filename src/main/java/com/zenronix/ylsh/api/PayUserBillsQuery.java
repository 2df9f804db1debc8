/*
 * Fetches the user's QR code payment bills: run() calls queryPayUserBills(), which copies the
 * caller's map into query pairs, sends a GET via HttpClientUtil and decodes the reply with a
 * PayUserBillsType token into a result holding one PayUserBillVo.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.PayUserBillVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class PayUserBillsQuery extends RequestTask {
    /**
     * Replaced by the constructor argument; a null map makes the key loop throw
     * NullPointerException.
     */
    Map<String, String> params = new HashMap<String, String>();
    public PayUserBillsQuery(Map<String, String> params){
        this.params = params;
    }

    @Override
    public Object run() {
        return queryPayUserBills();
    }

    /**
     * 获取用户二维码支付账单
     *
     * @return
     */
    public JsonResults<PayUserBillVo> queryPayUserBills() {
        String url = "http://203.0.113.10/upl/mobile/doPayUserBillOrders.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        for (String key : params.keySet()) {
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        String map = HttpClientUtil.get(url, urlParams, null);
        // Decodes into one PayUserBillVo, not a list.
        JsonResults<PayUserBillVo> json = JsonTools.convertFromJson(map, new PayUserBillsType(this));

        return json;
    }
}
