/*
 * Gson TypeToken subclass that pins JsonResults<JsonAreaTreeVo> as its generic supertype, so the
 * full parameterized type survives erasure when the reply is parsed.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.JsonAreaTreeVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class AreaTreeTypeToken extends TypeToken<JsonResults<JsonAreaTreeVo>> {
    AreaTreeTypeToken(AreaTreeRequest outer) {
    }
}
