/*
 * Sets YlDetailActivity's progressDialog field to null whenever the dialog closes, including a
 * back-key cancel, so the next showProgressDialog builds a new dialog.
 */
package com.zenronix.ylsh.activity.ylactivity;

import android.content.DialogInterface;

class YlDetailDismissListener implements DialogInterface.OnDismissListener {

	final YlDetailActivity activity;
	
	YlDetailDismissListener(YlDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.progressDialog = null;
	}
	
}
