/*
 * Gson TypeToken naming PushMsgVo as the target type; it holds the receiver that created it.
 */
package com.zenronix.ylsh.push;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.PushMsgVo;

class PushMsgTypeToken extends TypeToken<PushMsgVo> {
    final MyPushMessageReceiver receiver;

    PushMsgTypeToken(MyPushMessageReceiver receiver) {
        this.receiver = receiver;
    }
}
