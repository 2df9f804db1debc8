/*
 * Restarts the app when the forced-update dialog closes before its update button has started a
 * download, that is, while a forced update is still pending.
 */
package com.zenronix.ylsh.activity.start;

import android.content.DialogInterface;

class UpdateDismissListener implements DialogInterface.OnDismissListener {
	final SplashActivity activity;

	UpdateDismissListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if ((!this.activity.updateStarted) && (this.activity.needForceUpdate)
				&& (dialog != null))
			this.activity.restartApp();
	}
}
