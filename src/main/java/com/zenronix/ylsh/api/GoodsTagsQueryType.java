/*
 * Gson type token capturing JsonResults of a TagGoodsResultVo list, kept with the GoodsTagsQuery
 * that created it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.TagGoodsResultVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class GoodsTagsQueryType extends TypeToken<JsonResults<List<TagGoodsResultVo>>> {

	final GoodsTagsQuery owner;

	GoodsTagsQueryType(GoodsTagsQuery an) {
		owner = an;
	}
}
