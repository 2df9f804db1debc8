/*
 * Gson type token for JsonResults of a single PaymentRecordVo, kept with UserBillStatusQuery.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.PaymentRecordVo;
import com.zenronix.ylsh.jsontools.JsonResults;

class UserBillStatusQueryType extends TypeToken<JsonResults<PaymentRecordVo>> {

	final UserBillStatusQuery owner;

	UserBillStatusQueryType(UserBillStatusQuery an) {
		owner = an;
	}
}
