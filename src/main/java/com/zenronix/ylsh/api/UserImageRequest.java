/*
 * Posts the caller's parameters to the update_user_Image endpoint with HttpClientUtil.post. The
 * reply is converted into a JsonResults with an untyped list. run delegates to updateUserImage as
 * the RequestTask entry point.
 */
package com.zenronix.ylsh.api;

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
 * 修改用户头像接口
 */

public class UserImageRequest extends RequestTask {
    /**
     * The empty initial map is always replaced by the constructor's map, kept by reference. It
     * must be non-null, because updateUserImage iterates it.
     */
    Map<String, String> params = new HashMap<>();

    /**
     * 修改用户头像接口
     */
    public UserImageRequest(Map<String, String> params) {
        this.params = params;

    }

    @Override
    public Object run() {
        return updateUserImage();
    }

    /**
     * 修改用户头像接口
     */
    public JsonResults<List<?>> updateUserImage() {
        List<NameValuePair> list = new ArrayList<>();
        for (String key : params.keySet()) {
            list.add(new BasicNameValuePair(key, params.get(key)));
        }
        String rootPath = "http://203.0.113.10/upl/mobile/";
        String url = rootPath + "update_user_Image.json";
        String jsonStr = HttpClientUtil.post(url, list, null);
        return JsonTools.convertFromJson(jsonStr, new UserImageTypeToken(this));
    }
}
