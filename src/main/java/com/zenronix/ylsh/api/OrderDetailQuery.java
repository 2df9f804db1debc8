/*
 * Fetches one order's details: run() calls queryOrderDetail(), which turns the caller's map into
 * query pairs, sends a GET via HttpClientUtil and decodes the reply with an OrderDetailType token
 * into a result holding one SysOrderVo.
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

public class OrderDetailQuery extends RequestTask {
    /**
     * Replaced by the constructor argument; it must be non-null because the loop reads its key
     * set.
     */
    Map<String, String> params = new HashMap<String, String>();
    public OrderDetailQuery(Map<String, String> params){
        this.params = params;
    }
    @Override
    public Object run() {
        return queryOrderDetail();
    }

    /**
     * 获取订单详情
     * @return
     */
    public JsonResults<SysOrderVo> queryOrderDetail() {
        String url = "http://203.0.113.10/upl/mobile/user_order_detail.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        for (String key : params.keySet()) {
            // Pairs keep the map's iteration order, e.g. {a=1} yields a=1.
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        String map = HttpClientUtil.get(url, urlParams, null);
        JsonResults<SysOrderVo> json = JsonTools.convertFromJson(map, new OrderDetailType(this));
        return json;
    }
}
