/*
 * Gson type token whose generic superclass records JsonResults of a list of ArrangeDealVo, built
 * with the ArrangeDealsShareQuery using it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class ArrangeDealsShareQueryType extends TypeToken<JsonResults<List<ArrangeDealVo>>> {

	final ArrangeDealsShareQuery owner;

	ArrangeDealsShareQueryType(ArrangeDealsShareQuery an) {
		owner = an;
	}
}
