/*
 * Shows alert() calls from a WebView's page as a native dialog owned by the hosting activity. The
 * dialog's only button passes the JsResult to AlertConfirmListener, which resolves it.
 */
package com.zenronix.ylsh.activity.store;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AlertChromeClient extends WebChromeClient {

	final GroupImagesActivity activity;

	AlertChromeClient(GroupImagesActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returning true tells the WebView the alert is handled here. The dialog cannot be cancelled,
	 * so the positive button is the only way to release the waiting script.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// 构建一个Builder来显示网页中的alert对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(
				message).setPositiveButton("确认", new AlertConfirmListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}

}
