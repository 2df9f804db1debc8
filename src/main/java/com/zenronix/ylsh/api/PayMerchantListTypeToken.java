package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Pins the runtime type JsonResults<List<MerchantMobileVo>> for convertFromJson, the same shape
 * used for goods details; outerType keeps the creating request.
 */
class PayMerchantListTypeToken extends TypeToken<JsonResults<List<MerchantMobileVo>>> {
    final PayMerchantListRequest outerType;

    PayMerchantListTypeToken(PayMerchantListRequest outerType) {
        this.outerType = outerType;
    }
}
