/*
 * Single-method listener with an argument-free onRefresh hook for reloading data.
 */
package com.zenronix.ylsh.callback;

/**
 * 刷新数据回调接口
 */
public interface RefreshCallback
{
    public void onRefresh();
}
