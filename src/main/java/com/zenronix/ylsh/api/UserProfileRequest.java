/*
 * Fetches the user_profile endpoint with no parameters and converts the reply into a JsonResults
 * list of SysCustomerVo. The Context given at construction picks the transport. A non-null Context
 * goes through HttpClientUtil.getWithSession with that context, and a null one falls back to
 * HttpClientUtil.get.
 */
package com.zenronix.ylsh.api;

import android.content.Context;

import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.net.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 查看用户详情接口
 */
public class UserProfileRequest extends RequestTask {
    private Context mContext;

    /**
     * 查看用户详情接口
     */
    public UserProfileRequest(Context context) {
        mContext = context;
    }


    @Override
    public Object run() {
        return loadUserProfile();
    }

    /**
     * 查看用户详情接口
     */
    public JsonResults<List<SysCustomerVo>> loadUserProfile() {
        // Always empty, because this request takes no caller parameters; only the helper choice
        // varies between calls.
        List<NameValuePair> list = new ArrayList<>();
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "user_profile.json";
        String jsonStr;
        if (mContext != null) {
            jsonStr = HttpClientUtil.getWithSession(url, list, null, mContext);
        } else {
            jsonStr = HttpClientUtil.get(url, list, null);
        }
        return JsonTools.convertFromJson(jsonStr, new UserProfileTypeToken(this));
    }
}
