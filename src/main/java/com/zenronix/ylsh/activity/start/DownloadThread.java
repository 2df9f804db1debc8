/*
 * Downloads an update APK off the main thread, waits three seconds, then passes the file to the
 * splash activity to install.
 */
package com.zenronix.ylsh.activity.start;

import android.app.ProgressDialog;
import android.os.Message;

import com.zenronix.ylsh.util.AppUtil;

import java.io.File;

class DownloadThread extends Thread {
	final SplashActivity activity;
	private final String url;
	private final ProgressDialog dialog;
	private final int what;

	DownloadThread(SplashActivity activity, String url, ProgressDialog dialog, int what) {
		this.activity = activity;
		this.url = url;
		this.dialog = dialog;
		this.what = what;
	}

	@Override
	public void run() {
		Message nMessage = new Message();
		try {
			File tmpFile = AppUtil.downloadApk(url, dialog);
			sleep(3000L);
			activity.installApk(tmpFile);
		} catch (Exception e) {
			this.dialog.dismiss();
			nMessage.what = what;
			activity.handler.sendMessage(nMessage);
			e.printStackTrace();
		}
	}
}
