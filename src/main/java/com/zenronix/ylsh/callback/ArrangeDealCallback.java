/*
 * Single-method listener that receives an ArrangeDealVo through onArrangeDealPicked.
 */
package com.zenronix.ylsh.callback;

import com.zenronix.ylsh.bean.entity.ArrangeDealVo;

/**
 * 拣货流程回调接口
 */
public interface ArrangeDealCallback
{
    public void onArrangeDealPicked(ArrangeDealVo arrangeDealVo);
}
