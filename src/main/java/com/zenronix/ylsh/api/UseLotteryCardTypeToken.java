package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MyLottery;
import com.zenronix.ylsh.jsontools.JsonResults;

/**
 * Gson TypeToken subclass keeping JsonResults<MyLottery>, a single record, visible at runtime for
 * UseLotteryCardRequest.
 */
class UseLotteryCardTypeToken extends TypeToken<JsonResults<MyLottery>> {

	final UseLotteryCardRequest owner;

	UseLotteryCardTypeToken(UseLotteryCardRequest owner) {
		this.owner = owner;
	}
}
