/*
 * Gson type token keeping JsonResults of a MerchantMobileVo list at runtime, so PayMerchantQuery
 * can decode its reply into that generic type.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class PayMerchantType extends TypeToken<JsonResults<List<MerchantMobileVo>>> {
        final PayMerchantQuery owner;

        PayMerchantType(PayMerchantQuery payMerchantQuery) {
            this.owner = payMerchantQuery;
        }
}
