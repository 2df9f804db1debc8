package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.YlActivityVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Captures JsonResults<List<YlActivityVo>> at runtime so the activity list converts into typed
 * items; outerType holds the request that created the token.
 */
class UnionPayActivitiesTypeToken extends TypeToken<JsonResults<List<YlActivityVo>>> {
    final UnionPayActivitiesRequest outerType;

    UnionPayActivitiesTypeToken(UnionPayActivitiesRequest outerType) {
        this.outerType = outerType;
    }
}
