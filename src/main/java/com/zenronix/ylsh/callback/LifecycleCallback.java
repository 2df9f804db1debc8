/*
 * Listener with two argument-free hooks, onStart and onFinish, called as a pair.
 */
package com.zenronix.ylsh.callback;

/**
 * 生命周期回调接口
 */
public interface LifecycleCallback
{
    public void onStart();
    public void onFinish();
}
