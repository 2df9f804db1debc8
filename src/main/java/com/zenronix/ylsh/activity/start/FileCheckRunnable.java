package com.zenronix.ylsh.activity.start;

import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.ImageUtil;

import java.io.File;

/**
 * Runs off the main thread. It creates the data directory when missing, or clears it when
 * isExceedingLimit reports true.
 */
class FileCheckRunnable implements Runnable {
	final SplashActivity activity;

	FileCheckRunnable(SplashActivity paramSplashActivity) {
		this.activity = paramSplashActivity;
	}

	@Override
	public void run() {
		File localFile = new File(this.activity.appDataDir);
		ImageUtil localImageUtil = new ImageUtil();
		if (!localImageUtil
				.fileExists(this.activity.appDataDir)) {
			localImageUtil
					.getOrCreateDir(this.activity.appDataDir);
		} else {
			// debugMode stores the isExceedingLimit result.
			MainApplication.debugMode = localImageUtil
					.isExceedingLimit(localFile);
			if (MainApplication.debugMode) {
				localImageUtil
						.clearDirectory(this.activity.appDataDir);
			}
		}
	}
}
