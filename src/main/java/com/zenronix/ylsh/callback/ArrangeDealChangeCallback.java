/*
 * Single-method listener that receives an updated ArrangeDealVo through onArrangeDealUpdated.
 */
package com.zenronix.ylsh.callback;

import com.zenronix.ylsh.bean.entity.ArrangeDealVo;

/**
 * 拣货数量添加、删除回掉接口
 */
public interface ArrangeDealChangeCallback {

	public void onArrangeDealUpdated(ArrangeDealVo arrangeDealVo);
}
