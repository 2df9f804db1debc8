/*
 * Gson TypeToken subclass for JsonResults<?>, the payload type left open, used by
 * CancelFavoriteRequest.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.jsontools.JsonResults;

class CancelFavoriteTypeToken extends TypeToken<JsonResults<?>>{

	final CancelFavoriteRequest owner;
	 
	CancelFavoriteTypeToken(CancelFavoriteRequest owner){
		this.owner = owner;
	}
}
