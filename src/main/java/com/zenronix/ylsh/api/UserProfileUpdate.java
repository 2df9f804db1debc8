/*
 * Updates the user's profile by POST: run() calls updateUserProfile(), which copies the caller's
 * map into name-value pairs, posts them via HttpClientUtil and decodes the reply with a
 * UserProfileType token into a result holding a SysCustomerVo list.
 */
package com.zenronix.ylsh.api;

import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.net.HttpClientUtil;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.message.BasicNameValuePair;

public class UserProfileUpdate extends RequestTask {
    /**
     * Overwritten by the constructor; it must be non-null since the loop reads its key set.
     */
    Map<String, String> params = new HashMap<String, String>();

    public UserProfileUpdate(Map<String, String> params) {
        super();
        this.params = params;
    }

    @Override
    public Object run() {
        return updateUserProfile();
    }

    /**
     * 更新用户资料
     *
     * @return
     */
    public JsonResults<List<SysCustomerVo>> updateUserProfile() {
        String url = "http://203.0.113.10/upl/mobile/update_user_profile.json";
        List<BasicNameValuePair> urlParams = new ArrayList<BasicNameValuePair>();
        for (String key : params.keySet()) {
            urlParams.add(new BasicNameValuePair(key, params.get(key)));
        }
        // Sent with post, unlike the query classes, which use get.
        String map2 = HttpClientUtil.post(url, urlParams, null);
        JsonResults<List<SysCustomerVo>> json = JsonTools.convertFromJson(map2, new UserProfileType(this));
        return json;
    }
}
