/*
 * Handles the server's version reply on the splash screen. An exception, a null reply, a status
 * other than 200, a missing version or one that does not parse all go on through navigateHome.
 * Otherwise it saves the full download URL to preferences. If the installed versionCode is lower
 * it shows either the forced-update dialog or a non-cancelable optional one whose buttons download
 * or move on, and an equal or higher version goes on to navigateHome.
 */
package com.zenronix.ylsh.activity.start;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.VersionInfoMobileVo;

class VersionCheckCallback implements ResultCallback<VersionInfoMobileVo> {
	final SplashActivity activity;

	VersionCheckCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<VersionInfoMobileVo> task,
			VersionInfoMobileVo versionInfo, Exception exception) {
		if (exception != null) {
			exception.printStackTrace();

			this.activity.navigateHome();

			return;

		} else if (versionInfo == null) {

			this.activity.navigateHome();

			return;
		} else if (versionInfo.getStatus() == 200) {

			if (versionInfo.getVersion_no() == null){
				this.activity.navigateHome();
				return;
			}

			String ipaDownloadUrl = "http://203.0.113.10/upl/uploads"
					+ versionInfo.getDownload_url();

			// Stored under DownloadUrl in the Download_url preferences file with mode 0
			// (MODE_PRIVATE). commit writes synchronously.
			SharedPreferences preferences = this.activity
					.getSharedPreferences("Download_url", 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("DownloadUrl", ipaDownloadUrl);// 下载地址信息全部保存在APP里面中
			editor.commit();

			// The int versionCode is compared with the server value parsed as a double. For
			// example, 12 < "13" → 13.0 offers an update. A value that is not a plain number, such
			// as "1.2.0", offers no update and goes on to the home screen.
			double serverVersion;
			try {
				serverVersion = Double.parseDouble(versionInfo.getVersion_no());
			} catch (NumberFormatException e) {
				this.activity.navigateHome();
				return;
			}
			if (this.activity.getVersionCode() < serverVersion) {
				if (versionInfo.getForce_upgrade()) {
					// Set before the dialog is shown so that its dismiss listener sees a forced
					// update pending.
					this.activity.needForceUpdate = true;
					this.activity.showUpdateDialog(versionInfo);

				} else {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							this.activity);
					// Not cancelable, so the user must choose update or cancel. Its message is the
					// upgrade title, while the forced dialog shows the description content.
					builder.setCancelable(false);
					builder.setTitle("软件升级")
							.setMessage(
									versionInfo
											.getUpgrade_desc_title())
							.setPositiveButton("更新",
									new UpdateConfirmListener(this,
											versionInfo))
							.setNegativeButton("取消",
									new UpdateCancelListener(this));
					builder.show();

				}

			} else {

				this.activity.navigateHome();

			}

		} else {

			this.activity.navigateHome();

		}
	}
}
