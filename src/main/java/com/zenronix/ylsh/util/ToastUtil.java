/*
 * Wraps Toast.makeText with LENGTH_SHORT; nothing appears until the caller calls show() on the
 * result.
 */
package com.zenronix.ylsh.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具: 返回短提示, 由调用方 show()
 */
public class ToastUtil {

	public static Toast showToast(Context context, String msg) {
		return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
	}
}
