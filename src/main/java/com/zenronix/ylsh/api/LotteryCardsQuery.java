/*
 * Fetches the scratch-card lottery result with no request parameters: run() calls
 * queryLotteryCards(), which sends an empty pair list via HttpClientUtil and decodes the reply
 * into a result holding one SysLotteryResultVo.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysLotteryResultVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class LotteryCardsQuery extends RequestTask {

    @Override
    public Object run() {
        return queryLotteryCards();
    }

    /**
     * 刮刮乐
     * @return
     */
    public JsonResults<SysLotteryResultVo> queryLotteryCards() {
        String url = "http://203.0.113.10/upl/mobile/lottery_cards.json";
        // No parameter map exists on this class, so the list is sent empty.
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        String map = HttpClientUtil.get(url, urlParams, null);
        JsonResults<SysLotteryResultVo> json = JsonTools.convertFromJson(map, new LotteryCardsType(this));

        return json;
    }
}
