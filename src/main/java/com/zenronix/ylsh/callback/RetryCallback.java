/*
 * Single-method listener with an argument-free onRetry hook for repeating a load.
 */
package com.zenronix.ylsh.callback;

/**
 * 重试数据回掉接口
 */
public interface RetryCallback
{
    public void onRetry();
}
