package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysAdvertVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Captures JsonResults<List<SysAdvertVo>> as a runtime type for the conversion; outerType holds
 * the creating request.
 */
class AdvertisesTypeToken extends TypeToken<JsonResults<List<SysAdvertVo>>> {
    final AdvertisesRequest outerType;

    AdvertisesTypeToken(AdvertisesRequest outerType) {
        this.outerType = outerType;
    }
}
