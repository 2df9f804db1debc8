/*
 * Captures JsonResults<List<OrderMessMobileVo>> for the purchase-check reply, keeping a reference
 * to the task that built it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class PurchaseCheckTypeToken extends TypeToken<JsonResults<List<OrderMessMobileVo>>> {
	final PurchaseCheckTask owner;

	PurchaseCheckTypeToken(PurchaseCheckTask owner) {
		this.owner = owner;
	}
}
