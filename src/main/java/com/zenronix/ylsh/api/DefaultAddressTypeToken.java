package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * With the wildcard List<?>, no entity class is bound to the elements, so they come back as
 * generic JSON values.
 */
class DefaultAddressTypeToken extends TypeToken<JsonResults<List<?>>> {
    final DefaultAddressRequest outerType;

    DefaultAddressTypeToken(DefaultAddressRequest outerType) {
        this.outerType = outerType;
    }
}
