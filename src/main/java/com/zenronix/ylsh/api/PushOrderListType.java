/*
 * Gson type token whose superclass holds JsonResults of a PushDealVo list, giving
 * PushOrderListQuery the full generic type for decoding.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class PushOrderListType extends TypeToken<JsonResults<List<PushDealVo>>> {
        final PushOrderListQuery owner;

        PushOrderListType(PushOrderListQuery pushOrderListQuery) {
            this.owner = pushOrderListQuery;
        }
}
