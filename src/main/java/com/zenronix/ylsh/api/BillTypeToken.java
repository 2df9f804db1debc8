/*
 * Gson TypeToken subclass carrying JsonResults<List<SysPayImpVo>> as its generic supertype, so the
 * element type survives erasure.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysPayImpVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class BillTypeToken extends TypeToken<JsonResults<List<SysPayImpVo>>> {
	BillTypeToken(BillRequest outer) {
	}
}
