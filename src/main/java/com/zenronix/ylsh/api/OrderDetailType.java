/*
 * Gson type token capturing JsonResults of one SysOrderVo, which OrderDetailQuery passes to
 * JsonTools to decode its reply.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class OrderDetailType extends TypeToken<JsonResults<SysOrderVo>> {
        final OrderDetailQuery owner;

        OrderDetailType(OrderDetailQuery orderDetailQuery) {
            this.owner = orderDetailQuery;
        }
}
