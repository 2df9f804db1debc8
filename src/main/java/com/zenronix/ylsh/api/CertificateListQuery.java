/*
 * Fetches a payment certificate with the caller's parameters: run() calls queryCertificateList(),
 * which builds query pairs, sends a GET and decodes the reply directly into one
 * PayCertificateMobileVo, not into a JsonResults wrapper as the other queries here do.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.PayCertificateMobileVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class CertificateListQuery extends RequestTask {
    /**
     * Replaced by the constructor argument; a null map makes the key loop throw
     * NullPointerException.
     */
    Map<String, String> params = new HashMap<String, String>();

    public CertificateListQuery(Map<String, String> params) {
        super();
        this.params = params;
    }

    @Override
    public Object run() {
        return queryCertificateList();
    }

    /**
     * 获取二维码
     *
     * @return
     */
    public PayCertificateMobileVo queryCertificateList() {
        String url = "http://203.0.113.10/upl/mobile/certificateListMobile.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        // Each key becomes one name=value pair, in the map's iteration order.
        for (String key : params.keySet()) {
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        String map = HttpClientUtil.get(url, urlParams, null);
        PayCertificateMobileVo pc = JsonTools.convertFromJson(map, new CertificateType(this));
        return pc;
    }
}
