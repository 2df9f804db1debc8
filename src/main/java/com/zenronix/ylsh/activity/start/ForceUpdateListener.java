/*
 * Handles the update button of the forced-update dialog. It sets updateStarted so
 * UpdateDismissListener will not restart the app, then downloads from a fixed prefix plus the
 * server's path with what 1.
 */
package com.zenronix.ylsh.activity.start;

import android.content.DialogInterface;

import com.zenronix.ylsh.bean.entity.VersionInfoMobileVo;

class ForceUpdateListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;
	private final VersionInfoMobileVo versionInfo;

	ForceUpdateListener(SplashActivity activity, VersionInfoMobileVo versionInfo) {
		this.activity = activity;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.updateStarted = true;
		String ipaDownloadUrl = "http://203.0.113.10/upl/uploads" + versionInfo.getDownload_url();
		activity.downloadApk(ipaDownloadUrl, 1);
	}
}
