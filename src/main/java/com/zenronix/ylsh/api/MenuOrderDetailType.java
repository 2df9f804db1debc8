/*
 * Gson type token for JsonResults of one SysOrderVo, used by MenuOrderDetailQuery to decode its
 * reply despite generic erasure.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class MenuOrderDetailType extends TypeToken<JsonResults<SysOrderVo>> {
        final MenuOrderDetailQuery owner;

        MenuOrderDetailType(MenuOrderDetailQuery menuOrderDetailQuery) {
            this.owner = menuOrderDetailQuery;
        }
}
