package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Captures JsonResults<List<?>>; because of the wildcard, list elements are not bound to any
 * entity class during conversion.
 */
class SecurityQuestionTypeToken extends TypeToken<JsonResults<List<?>>> {
    final SecurityQuestionRequest outerType;

    SecurityQuestionTypeToken(SecurityQuestionRequest outerType) {
        this.outerType = outerType;
    }
}
