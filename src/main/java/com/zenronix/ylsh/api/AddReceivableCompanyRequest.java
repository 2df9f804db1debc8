/*
 * Sends the caller's key/value map as name-value pairs through HttpClientUtil.get to the
 * add_receivable_company endpoint. The JSON reply is converted into a JsonResults holding a list
 * of SysMerchantVo. run is the RequestTask entry point and only delegates to addReceivableCompany,
 * which can also be called directly for a typed result.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysMerchantVo;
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
 * 添加收款单位接口
 */

public class AddReceivableCompanyRequest extends RequestTask {
    /**
     * The empty map is always replaced by the constructor argument, which is kept by reference; a
     * null map makes the loop in addReceivableCompany throw NullPointerException.
     */
    Map<String, String> params = new HashMap<>();

    /**
     * 添加收款单位接口
     */
    public AddReceivableCompanyRequest(Map<String, String> params) {
        this.params = params;

    }

    @Override
    public Object run() {
        return addReceivableCompany();
    }

    /**
     * 添加收款单位接口
     */
    public JsonResults<List<SysMerchantVo>> addReceivableCompany() {
        List<NameValuePair> list = new ArrayList<>();
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "add_receivable_company.json";
        String jsonStr = HttpClientUtil.get(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new AddReceivableCompanyTypeToken(this));
    }
}
