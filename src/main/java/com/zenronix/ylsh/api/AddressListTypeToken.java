package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.AddressBean;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Carries the generic type JsonResults<List<AddressBean>> past erasure into
 * JsonTools.convertFromJson; outerType keeps the request that made the token.
 */
class AddressListTypeToken extends TypeToken<JsonResults<List<AddressBean>>> {
    final AddressListRequest outerType;

    AddressListTypeToken(AddressListRequest outerType) {
        this.outerType = outerType;
    }
}
