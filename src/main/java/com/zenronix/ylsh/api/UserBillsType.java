/*
 * Gson type token recording JsonResults of a SysOrderVo list, so UserBillsQuery can decode its
 * reply into that generic shape.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class UserBillsType extends TypeToken<JsonResults<List<SysOrderVo>>> {
        final UserBillsQuery owner;

        UserBillsType(UserBillsQuery userBillsQuery) {
            this.owner = userBillsQuery;
        }
}
