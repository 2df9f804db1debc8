package com.zenronix.ylsh.activity.start;

import android.content.DialogInterface;

/**
 * Optional update declined: the dialog is closed and normal navigation continues.
 */
class UpdateCancelListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback callback;

	UpdateCancelListener(VersionCheckCallback paramVersionCheckCallback) {
		this.callback = paramVersionCheckCallback;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();

		this.callback.activity.navigateHome();
	}
}
