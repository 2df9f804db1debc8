/*
 * Applies download events to the update notification on the handler's thread, driven by codes that
 * UpdateManager and the dialog listeners send: 8 reports progress or completion, 9 resets the bar
 * when a download begins, and 10 shows a toast. The notification, its manager and its id are
 * static fields of UpdateManager, and startDownload sets them before the download thread can send
 * 8 or 9.
 */
package com.zenronix.ylsh.util;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenronix.ylsh.R;

/**
 * 用于接收异步线程传递过来的消息
 */
class UpdateHandler extends Handler {
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			// Below 100 only the text and the bar change; downloadApk posts 100 only after the
			// signature check passes.
			if (UpdateManager.progressPercent < 100) {
				UpdateManager.notification.contentView
						.setTextViewText(R.id.my_notify_textview, "已下载"
								+ UpdateManager.progressPercent + "%");
				UpdateManager.notification.contentView.setProgressBar(
						R.id.my_notify_progressbar, 100,
						UpdateManager.progressPercent, false);
			} else {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setDataAndType(Uri.fromFile(UpdateManager.apkFile),
						"application/vnd.android.package-archive");
				// Wrapping the install intent lets a tap on the finished notification open the
				// package installer for the saved apkFile.
				PendingIntent contentIntent = PendingIntent.getActivity(
						UpdateManager.context, 0, intent, 0);
				UpdateManager.notification.contentIntent = contentIntent;
				UpdateManager.notification.contentView.setTextViewText(
						R.id.my_notify_textview, "下载完成,点击安装");
			}
			// Reusing the same id replaces the earlier notification instead of adding a new one.
			UpdateManager.notificationManager.notify(UpdateManager.notificationId,
					UpdateManager.notification);
			break;

		case 9:
			 // For each download, this is the first point where the notification is posted,
			 // because startDownload only builds it.
			 UpdateManager.notification.contentView.setProgressBar(
					R.id.my_notify_progressbar, 100, 0, false);
			 UpdateManager.notificationManager.notify(UpdateManager.notificationId,
					UpdateManager.notification);
			break;
		case 10:
			Toast.makeText(UpdateManager.context, "更新程序在后台运行", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
