package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Captures JsonResults<List<SysOrderVo>> as a runtime type for converting the payment-verification
 * reply; outerType holds the request that created it.
 */
class PaymentVerifyTypeToken extends TypeToken<JsonResults<List<SysOrderVo>>> {
    final PaymentVerifyRequest outerType;

    PaymentVerifyTypeToken(PaymentVerifyRequest outerType) {
        this.outerType = outerType;
    }
}
