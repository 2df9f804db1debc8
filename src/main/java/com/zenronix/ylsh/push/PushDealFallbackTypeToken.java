/*
 * Gson TypeToken naming PushDealVo as the target type for the receiver's fallback parse; it keeps
 * the receiver.
 */
package com.zenronix.ylsh.push;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.PushDealVo;

class PushDealFallbackTypeToken extends TypeToken<PushDealVo> {
  final MyPushMessageReceiver receiver;
  
  PushDealFallbackTypeToken(MyPushMessageReceiver receiver) {
    this.receiver = receiver;
  }
}
