/*
 * Fetches the menu goods list for ordering: run() calls queryMenuGoods(), which turns the caller's
 * map into query pairs, sends a GET and decodes the JSON reply with a MenuGoodsType token into a
 * result holding one MenuGoods object.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.MenuGoods;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class MenuGoodsQuery extends RequestTask {
    /**
     * Replaced by the constructor argument, which must not be null since the key loop reads it.
     */
    Map<String, String> params = new HashMap<String, String>();

    public MenuGoodsQuery(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Object run() {
        return queryMenuGoods();
    }

    /**
     * 获取点菜商品列表
     *
     * @return
     */
    public JsonResults<MenuGoods> queryMenuGoods() {
        String url = "http://203.0.113.10/upl/mobile/queryMenuGoodsByMercId.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        // Every entry becomes one pair, e.g. {a=1, b=2} gives two pairs.
        for (String key : params.keySet()) {
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        String map = HttpClientUtil.get(url, urlParams, null);
        JsonResults<MenuGoods> json = JsonTools.convertFromJson(map, new MenuGoodsType(this));

        return json;
    }
}
