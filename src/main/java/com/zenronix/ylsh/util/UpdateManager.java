/*
 * Checks a server for a newer build and, with the user's consent, downloads, verifies and installs
 * it. init stores the Context that every other method reads and, when a network is up, queues a
 * version request whose VersionChecker shows the dialogs. Their buttons call startDownload, which
 * builds the notification and runs DownloadTask on a new thread. downloadApk streams the file
 * while posting progress codes to the static UpdateHandler, and it publishes apkFile and 100% only
 * for a file signed like the installed app.
 */
package com.zenronix.ylsh.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.RemoteViews;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.VersionControlRequest;
import com.zenronix.ylsh.service.CommandService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 更新处理的类
 * 
 */
public class UpdateManager{

	/**
	 * Shared with UpdateHandler and DownloadTask; startDownload sets notification and its manager
	 * before any progress message is posted.
	 */
	static 	Notification notification;
	static 	NotificationManager notificationManager;
	static 	File apkFile ;

	static 	int progressPercent = 0;
	static 	int notificationId = 19172439;
	static 	Context context;
	/**
	 * Handler() binds to the Looper of the thread that first loads this class, and messages from
	 * the download thread are then handled there.
	 */
	static 	Handler handler = new UpdateHandler();
	private static int downloadedBytes = 0;
	private static int totalBytes = 0;

	public static void init(Context context){
		UpdateManager.context=context;
		if(isNetworkAvailable())
			UpdateManager.checkUpdate();
	}
	protected static void installApk(File file) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * Only builds the notification; message 9 from downloadApk is what first posts it.
	 */
	protected static void startDownload(String url)  {
		notificationManager = (NotificationManager) UpdateManager.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.ic_launcher, "惠生活",
				System.currentTimeMillis());

		RemoteViews contentView = new RemoteViews(UpdateManager.context.getPackageName(),
				R.layout.my_update_notify_view);

		notification.contentView = contentView;
		new Thread(new DownloadTask(url)).start();
	}

	public static boolean isNetworkAvailable() {           
		ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
		NetworkInfo info = mgr.getActiveNetworkInfo();          
		return ((info != null) && info.isAvailable());
	}  

	/**
	 * Returns null without downloading when external storage is not mounted; otherwise it
	 * overwrites a fixed file in the storage root.
	 */
	public static File downloadApk(String url) throws IOException{
		File file = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			URL downloadUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) downloadUrl
					.openConnection();
			InputStream inputStream = null;
			FileOutputStream fout = null;
			try {
				conn.setConnectTimeout(5 * 1000);
				// An unknown length gives -1, which makes the percentages below negative, so no
				// progress is posted.
				totalBytes = conn.getContentLength();
				downloadedBytes = 0;
				progressPercent = 0;
				handler.sendEmptyMessage(9);

				inputStream = conn.getInputStream();

				file = new File(Environment.getExternalStorageDirectory(),
						"updata.apk");
				fout = new FileOutputStream(file);
				BufferedInputStream bif = new BufferedInputStream(inputStream);

				byte[] buffer = new byte[1024];
				int len = 0;

				while ((len = bif.read(buffer)) != -1) {
					fout.write(buffer, 0, len);
					downloadedBytes =downloadedBytes +len;

					// 100 % (the notification's install offer) is sent after the signature check below.
					if((long)downloadedBytes*100/totalBytes>progressPercent && downloadedBytes<totalBytes)
					{
						// The long cast stops bytes*100 from overflowing int past about 21 MB.
						// Example: with a total of 2,000,000 bytes, 20,480 bytes give
						// 2,048,000/2,000,000 = 1, which beats 0 and posts 8. The
						// bytes-below-total test keeps 100 out of the loop.
						progressPercent = (int)((long)downloadedBytes*100/totalBytes);
						handler.sendEmptyMessage(8);
					}
				}
			} finally {
				// Nested finally blocks run each close even if an earlier one throws, and
				// disconnect always runs last.
				try {
					if (fout != null) fout.close();
				} finally {
					try {
						if (inputStream != null) inputStream.close();
					} finally {
						conn.disconnect();
					}
				}
			}

			// A mismatch deletes the file and throws, so apkFile is not updated and DownloadTask
			// skips installing.
			if (!hasSameSignatures(file)) {
				file.delete();
				throw new IOException("Downloaded APK is not signed like the installed application");
			}
			apkFile = file;
			progressPercent = 100;
			handler.sendEmptyMessage(8);
		}
		return file;
	}

	/**
	 * Returns false for an unreadable or unsigned archive, for a different package name, or when
	 * the signature arrays differ in any element or order.
	 */
	private static boolean hasSameSignatures(File file) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return context.getPackageName().equals(archive.packageName)
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Registers a new VersionChecker to receive the reply to a client_type 2 request.
	 */
	public static void checkUpdate() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_type", "2");
		VersionControlRequest versionControlRequest = new VersionControlRequest(map, null);
		versionControlRequest.addEntry("", new VersionChecker());
		CommandService.enqueueFirst(versionControlRequest);
	}
	
	/**
	 * Returns 0 if the lookup fails, so any positive server version then prompts an upgrade.
	 */
	static int getVersionCode(){
		int newVer = 0;
		try {
			newVer = UpdateManager.context.getApplicationContext().getPackageManager()
					.getPackageInfo(UpdateManager.context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return newVer;
	}
}
