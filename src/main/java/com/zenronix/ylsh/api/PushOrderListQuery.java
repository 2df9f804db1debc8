/*
 * Fetches pushed order messages with no request parameters: run() calls queryPushOrderList(),
 * which sends an empty pair list via HttpClientUtil and decodes the reply with a PushOrderListType
 * token into a result holding a PushDealVo list.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class PushOrderListQuery extends RequestTask {
    @Override
    public Object run() {
        return queryPushOrderList();
    }

    /**
     * 获取推送消息
     *
     * @return
     */
    public JsonResults<List<PushDealVo>> queryPushOrderList() {
        String url = "http://203.0.113.10/upl/mobile/queryPushOrderMessList.json";
        // Sent empty because this class has no parameter map to copy from.
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        String map = HttpClientUtil.get(url, urlParams, null);
        JsonResults<List<PushDealVo>> json = JsonTools.convertFromJson(map, new PushOrderListType(this));
        return json;
    }
}
