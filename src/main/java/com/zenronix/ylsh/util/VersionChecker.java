/*
 * Callback for the version request. It ignores failed or incomplete replies and saves the full
 * download URL to private preferences. When the installed version code is lower than the server's
 * version number, it shows one of two upgrade dialogs whose buttons start the download.
 */
package com.zenronix.ylsh.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.VersionInfoMobileVo;

class VersionChecker implements ResultCallback<VersionInfoMobileVo> {
	@SuppressLint("NewApi")
	@Override
	public void onResult(RequestTask<VersionInfoMobileVo> task, VersionInfoMobileVo result,
						 Exception e) {
		// An exception, a missing body, a status other than 200 or a missing version number ends
		// the check silently.
		if (e != null || result == null || result.getStatus() != 200 || result.getVersion_no() == null) {
			return;
		}
		final String url = "http://203.0.113.10/upl/uploads" + result.getDownload_url();

		SharedPreferences sp = UpdateManager.context
				.getSharedPreferences("Download_url",
						UpdateManager.context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Stored before the version comparison, so the URL is saved even when no upgrade is
		// needed.
		editor.putString("DownloadUrl", url);
		editor.commit();

		//当前版本小于服务器版本号，弹出提示
		if (UpdateManager.getVersionCode() < Double.parseDouble(result.getVersion_no())) {
			// The version is parsed as a double: a local 12 against "12.5" prompts, and against
			// "12" it does not. Forced upgrades get only an update button and cannot be cancelled
			// with Back.
			if(result.getForce_upgrade()){
				AlertDialog dialog = new AlertDialog.Builder(UpdateManager.context,
						AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
						.setTitle("软件升级")
						.setMessage(result.getUpgrade_desc_title())
						.setPositiveButton("更新", new UpdateClickListener(this, url))
						.setCancelable(false)
						.create();
				dialog.show();
			}else{
				String trim = result.getUpgrade_desc_title();
				// When the device is off Wi-Fi, the message also warns about mobile-data cost.
				if(!NetworkUtil.isWifiConnected(UpdateManager.context)){
					trim+="。使用网络下载会消耗您的流量，是否继续下载?";
				}
				AlertDialog alertDialog = new AlertDialog.Builder(UpdateManager.context,
						AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
						.setTitle("软件升级")
						.setMessage(trim)
						.setNegativeButton("稍后更新", new CancelClickListener(this))
						.setPositiveButton("现在更新", new UpdateNowClickListener(this, url))
						.create();
				alertDialog.show();
			}
		}
	}
}
