package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Captures JsonResults<List<SysCustomerVo>> as a runtime type for the delete-address conversion;
 * outerType records the request that created it.
 */
class DeleteAddressTypeToken extends TypeToken<JsonResults<List<SysCustomerVo>>> {
    final DeleteAddressRequest outerType;

    DeleteAddressTypeToken(DeleteAddressRequest outerType) {
        this.outerType = outerType;
    }
}
