/*
 * Gson type token for JsonResults of a single PayUserBillVo, used by PayUserBillsQuery to decode
 * its reply.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.PayUserBillVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class PayUserBillsType extends TypeToken<JsonResults<PayUserBillVo>> {
        final PayUserBillsQuery owner;

        PayUserBillsType(PayUserBillsQuery payUserBillsQuery) {
            this.owner = payUserBillsQuery;
        }
}
