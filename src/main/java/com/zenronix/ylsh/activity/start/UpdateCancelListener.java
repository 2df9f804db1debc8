/*
 * Handles the cancel button of the optional update dialog. It closes the dialog and continues to
 * the guide or the main screen through navigateHome.
 */
package com.zenronix.ylsh.activity.start;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback callback;

	UpdateCancelListener(VersionCheckCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		this.callback.activity.navigateHome();
	}
}
