/*
 * Fetches the card ticket list with a parameterless GET: run() calls queryCardTickets(), which
 * sends an empty pair list through HttpClientUtil and decodes the reply with a CardTicketType
 * token into a result holding SysCardTicketDetailBean items.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysCardTicketDetailBean;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class CardTicketQuery extends RequestTask{

        @Override
        public Object run() {
            return queryCardTickets();
        }

        /**
         * 获取卡券列表
         * @return
         */
        public JsonResults<List<SysCardTicketDetailBean>> queryCardTickets() {
            String url = "http://203.0.113.10/upl/mobile/cardTicketlist.json";
            // Stays empty because this class has no parameter map to copy from.
            List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
            String map = HttpClientUtil.get(url, urlParams, null);
            JsonResults<List<SysCardTicketDetailBean>> json = JsonTools.convertFromJson(map, new CardTicketType(this));
            return json;
        }
}
