/*
 * Gson type token carrying JsonResults of a single SysLotteryResultVo, so LotteryCardsQuery can
 * decode the generic wrapper at runtime.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysLotteryResultVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class LotteryCardsType extends TypeToken<JsonResults<SysLotteryResultVo>> {
        final LotteryCardsQuery owner;

        LotteryCardsType(LotteryCardsQuery lotteryCardsQuery) {
            this.owner = lotteryCardsQuery;
        }
}
