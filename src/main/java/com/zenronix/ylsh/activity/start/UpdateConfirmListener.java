/*
 * Handles the update button of the optional update dialog. It downloads from a fixed prefix plus
 * the server's download path with what 0, so a failed download does not restart the app.
 */
package com.zenronix.ylsh.activity.start;

import android.content.DialogInterface;

import com.zenronix.ylsh.bean.entity.VersionInfoMobileVo;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback callback;
	private final VersionInfoMobileVo versionInfo;

	UpdateConfirmListener(VersionCheckCallback callback,
			VersionInfoMobileVo versionInfo) {
		
		this.callback = callback;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String ipaDownloadUrl = "http://203.0.113.10/upl/uploads"
				+ this.versionInfo.getDownload_url();

		callback.activity.downloadApk(ipaDownloadUrl, 0);
	}
}
