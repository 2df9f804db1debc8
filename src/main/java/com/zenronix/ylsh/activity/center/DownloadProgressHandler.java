/*
 * Turns messages posted during the about screen's update download into notification changes. Code
 * 8 redraws the progress bar from the activity's last percentage or, at 100, swaps in an install
 * action for the downloaded file. Code 9 resets the bar, 10 shows a toast and 1 exits the app. All
 * state is read from the activity, which must have its notification, manager and file set before
 * these messages arrive.
 */
package com.zenronix.ylsh.activity.center;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenronix.ylsh.R;

class DownloadProgressHandler extends Handler {
	final AboutYLSHActivity activity;

	DownloadProgressHandler(AboutYLSHActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 8:// 更新进度条
			// Below 100 the text and bar both show the percentage: 42 gives a bar at 42 of 100.
			if (activity.lastPercent < 100) {
				activity.notification.contentView.setTextViewText(R.id.update_progress_text, "已下载" + activity.lastPercent + "%");
				activity.notification.contentView.setProgressBar(R.id.update_progressbar, 100, activity.lastPercent,false);
			} else {
				// 下载完成
				try {
					// Blocks the thread this handler runs on for three seconds before switching to
					// the finished state.
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Tapping the notification views the downloaded file as an APK, so the package
				// installer opens it.
				final Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(activity.downloadFile),
						"application/vnd.android.package-archive");
				PendingIntent contentIntent = PendingIntent.getActivity(
						activity, 0, intent, 0);
				activity.notification.contentIntent = contentIntent;
				activity.notification.contentView.setTextViewText(R.id.update_progress_text, "下载完成，点击安装");
			}
			activity.notificationManager.notify(activity.notificationId,
					activity.notification);// 更新通知
			break;
		case 9:// 进度条置零
			activity.notification.contentView.setProgressBar(
					R.id.update_progressbar, 100, 0, false);
			activity.notificationManager.notify(activity.notificationId,
					activity.notification);
			break;
		case 10:
			Toast.makeText(activity, "更新程序在后台运行", Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			// Among the remaining codes only 1 is acted on, and it exits the app.
			if (msg.what == 1) {
				activity.exitApp();
			}
			break;
		}
	}
}
