package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.VersionInfoMobileVo;

/**
 * Captures the plain VersionInfoMobileVo type, unlike the other tokens, which wrap their result in
 * JsonResults.
 */
class VersionControlTypeToken extends TypeToken<VersionInfoMobileVo> {
    final VersionControlRequest outerType;

    VersionControlTypeToken(VersionControlRequest o) {
        outerType = o;
    }
}
