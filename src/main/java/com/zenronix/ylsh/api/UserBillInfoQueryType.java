/*
 * Gson type token recording JsonResults of a UserBillInfoVo list, holding the UserBillInfoQuery
 * that created it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.UserBillInfoVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class UserBillInfoQueryType extends TypeToken<JsonResults<List<UserBillInfoVo>>> {

	final UserBillInfoQuery owner;

	UserBillInfoQueryType(UserBillInfoQuery an) {
		owner = an;
	}
}
