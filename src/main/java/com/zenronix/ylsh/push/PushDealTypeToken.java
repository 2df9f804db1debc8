/*
 * Gson TypeToken giving PushDealVo as the target type for deal messages; it keeps the creating
 * receiver.
 */
package com.zenronix.ylsh.push;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.PushDealVo;

class PushDealTypeToken extends TypeToken<PushDealVo> {
    final MyPushMessageReceiver receiver;

    PushDealTypeToken(MyPushMessageReceiver receiver) {
        this.receiver = receiver;
    }
}
