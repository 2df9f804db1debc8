package com.zenronix.ylsh.widget;

import android.app.Activity;
import android.content.Context;

/**
 * 全局加载框: one loading dialog for the whole app, shown over the current screen while a request
 * runs. A new show() replaces the one showing; dismiss() is safe when nothing is showing.
 */
public class MyProgressDialog {

	private static CustomProgressDialog dialog = null;

	public static void show(Context context) {
		show(context, null);
	}

	public static void show(Context context, String message) {
		dismiss();
		if (context == null) {
			return;
		}
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		try {
			if (message == null) {
				dialog = CustomProgressDialog.createDialog(context);
			} else {
				dialog = CustomProgressDialog.createDialog(context, message);
			}
			dialog.show();
		} catch (Exception e) {
			// e.g. a context without a window (application context, destroyed activity)
			e.printStackTrace();
			dialog = null;
		}
	}

	public static void dismiss() {
		CustomProgressDialog showing = dialog;
		dialog = null;
		if (showing == null) {
			return;
		}
		try {
			if (showing.isShowing()) {
				showing.dismiss();
			}
		} catch (Exception e) {
			// the window it was shown on has already gone
			e.printStackTrace();
		}
	}
}
