package com.zenronix.ylsh.activity.start;

import android.os.Handler;
import android.os.Message;

/**
 * Restarts the app only for a message whose what is 1 (a failed forced update). Any other message
 * is ignored.
 */
class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			this.activity.restartApp();
		}
	}
}
