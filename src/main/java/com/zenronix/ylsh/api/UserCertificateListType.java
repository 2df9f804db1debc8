/*
 * Gson type token that keeps JsonResults of an OrderMessMobileVo list at runtime through its
 * generic superclass, for decoding in UserCertificateListQuery.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class UserCertificateListType extends TypeToken<JsonResults<List<OrderMessMobileVo>>> {
        final UserCertificateListQuery owner;

        UserCertificateListType(UserCertificateListQuery userCertificateListQuery) {
            this.owner = userCertificateListQuery;
        }
}
