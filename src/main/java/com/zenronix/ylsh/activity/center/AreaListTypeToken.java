/*
 * Captures the generic type LinkedList<SysAreaSimpeVo> at runtime so that Gson can build that list
 * from JSON.
 */
package com.zenronix.ylsh.activity.center;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysAreaSimpeVo;

import java.util.LinkedList;

class AreaListTypeToken extends TypeToken<LinkedList<SysAreaSimpeVo>> {
	final AreaTreeCallback outer;

	AreaListTypeToken(AreaTreeCallback areaTreeCallback) {
		outer = areaTreeCallback;
	}
}
