/*
 * Single-method listener that receives a selected integer index through onIndexSelected.
 */
package com.zenronix.ylsh.callback;

/**
 * 标签选择回调接口
 */
public interface IndexCallback
{
    public void onIndexSelected(int index);
}
