/*
 * Sends the caller's parameters through HttpClientUtil.get to the savaCardTicketNumber endpoint.
 * The JSON reply is converted into a JsonResults list of SysCardTicketDetailVo. run delegates to
 * saveCardTicketNumber so the save can be executed as a RequestTask.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysCardTicketDetailVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 保存卡券号码接口
 */
public class SaveCardTicketRequest extends RequestTask {
    Map<String, String> params = new HashMap<>();
    /**
     * 保存卡券号码接口
     */
    public SaveCardTicketRequest(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Object run() {
        return saveCardTicketNumber();
    }

    /**
     * 保存卡券号码接口
     */
    public JsonResults<List<SysCardTicketDetailVo>> saveCardTicketNumber() {
        List<NameValuePair> list = new ArrayList<>();
        // One pair per map entry, in the map's iteration order. An empty map leaves the list
        // empty, and a null map throws NullPointerException.
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "savaCardTicketNumber.json";
        String jsonStr = HttpClientUtil.get(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new SaveCardTicketTypeToken(this));
    }
}
