package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Subclassing Gson's TypeToken keeps the full generic type JsonResults<List<SysMerchantVo>> at
 * runtime, which erasure would otherwise lose during JSON conversion.
 */
class AddReceivableCompanyTypeToken extends TypeToken<JsonResults<List<SysMerchantVo>>> {
    final AddReceivableCompanyRequest outerType;

    AddReceivableCompanyTypeToken(AddReceivableCompanyRequest outerType) {
        this.outerType = outerType;
    }
}
