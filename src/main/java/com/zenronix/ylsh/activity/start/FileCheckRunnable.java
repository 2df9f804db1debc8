/*
 * Checks the app data directory on a background thread. When the directory is missing it is
 * created. Otherwise MainApplication.debugMode records whether ImageUtil reports the directory
 * over its limit, and the directory is cleared when it is.
 */
package com.zenronix.ylsh.activity.start;

import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.ImageUtil;

import java.io.File;

class FileCheckRunnable implements Runnable {
	final SplashActivity activity;

	FileCheckRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		File dataDir = new File(this.activity.appDataDir);
		ImageUtil imageUtil = new ImageUtil();
		if (!imageUtil
				.fileExists(this.activity.appDataDir)) {
			imageUtil
					.getOrCreateDir(this.activity.appDataDir);
		} else {
			MainApplication.debugMode = imageUtil
					.isExceedingLimit(dataDir);
			if (MainApplication.debugMode) {
				imageUtil
						.clearDirectory(this.activity.appDataDir);
			}
		}
	}
}
