package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Captures JsonResults<List<?>>, leaving list elements unbound to any entity class; outerType
 * references the creating request.
 */
class UserImageTypeToken extends TypeToken<JsonResults<List<?>>> {
    final UserImageRequest outerType;

    UserImageTypeToken(UserImageRequest outerType) {
        this.outerType = outerType;
    }
}
