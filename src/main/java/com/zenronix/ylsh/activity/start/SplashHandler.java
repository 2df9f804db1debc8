package com.zenronix.ylsh.activity.start;

import android.os.Handler;
import android.os.Message;

/**
 * Restarts the app only when restartState is 1. Any other message is ignored.
 */
class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity paramSplashActivity) {
		this.activity = paramSplashActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		if (this.activity.restartState == 1) {
			this.activity.restartApp();
		}
	}
}
