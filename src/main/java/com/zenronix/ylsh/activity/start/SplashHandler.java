package com.zenronix.ylsh.activity.start;

import android.os.Handler;
import android.os.Message;

/**
 * Restarts the app only when restartState is 1. Any other message is ignored.
 */
class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (this.activity.restartState == 1) {
			this.activity.restartApp();
		}
	}
}
