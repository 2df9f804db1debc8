package com.zenronix.ylsh.activity.start;

import android.content.DialogInterface;

import com.zenronix.ylsh.bean.entity.VersionInfoMobileVo;

/**
 * Optional update: downloads with what = 0, the non-forced path.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback callback;
	private final VersionInfoMobileVo versionInfo;

	UpdateConfirmListener(VersionCheckCallback paramVersionCheckCallback,
			VersionInfoMobileVo paramVersionInfoMobileVo) {
		
		this.callback = paramVersionCheckCallback;
		this.versionInfo = paramVersionInfoMobileVo;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		String ipaDownloadUrl = "http://203.0.113.10/upl/uploads"
				+ this.versionInfo.getDownload_url();

		callback.activity.downloadApk(ipaDownloadUrl, 0);
	}
}
