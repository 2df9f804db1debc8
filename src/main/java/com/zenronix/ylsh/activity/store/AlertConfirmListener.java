/*
 * Confirms the pending JavaScript result when its dialog button is pressed, so the alert() call in
 * the page returns.
 */
package com.zenronix.ylsh.activity.store;

import android.content.DialogInterface;
import android.webkit.JsResult;

class AlertConfirmListener implements DialogInterface.OnClickListener {

	final AlertChromeClient owner;

	private final JsResult jsResult;

	AlertConfirmListener(AlertChromeClient owner, JsResult jsResult) {
		this.owner = owner;
		this.jsResult = jsResult;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Confirming is what resumes the page's script; until then the alert stays pending.
		jsResult.confirm();
	}
}
