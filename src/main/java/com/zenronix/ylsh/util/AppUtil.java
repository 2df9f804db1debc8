/*
 * Static helpers that share no state. The guide flag lives in a private SharedPreferences file.
 * downloadApk is a blocking download to one fixed file on external storage, and it updates an
 * optional ProgressDialog in KB as the data arrives. formatYearMonth renders a millisecond time as
 * a year and month.
 */
package com.zenronix.ylsh.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用相关工具: 引导页标记、安装包下载、日期格式
 */
public class AppUtil {

	private static final String GUIDE_PREFS = "guide";
	private static final String GUIDE_SHOWN_KEY = "guide_shown";

	/**
	 * 引导页是否已经显示过
	 */
	public static boolean isGuideShown(Context context) {
		return context.getSharedPreferences(GUIDE_PREFS, Context.MODE_PRIVATE)
				.getBoolean(GUIDE_SHOWN_KEY, false);
	}

	/**
	 * 记录引导页已经显示过
	 */
	public static void setGuideShown(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(GUIDE_PREFS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(GUIDE_SHOWN_KEY, true);
		// commit writes synchronously, so the flag is stored before this method returns.
		editor.commit();
	}

	/**
	 * 下载安装包到外部存储 (YLSH/update.apk), 下载进度显示在 dialog 上 (单位 KB)
	 */
	public static File downloadApk(String url, ProgressDialog dialog) throws IOException {
		// Fails early, before any network access, when external storage is not mounted.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			throw new IOException("外部存储不可用");
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5 * 1000);
		// getResponseCode sends the request and blocks until the status arrives, so all network
		// work happens on the calling thread.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw new IOException("下载失败: " + conn.getResponseCode());
		}
		// Returns -1 when the server sends no length; the dialog's maximum is then left as it was.
		int total = conn.getContentLength();
		if (dialog != null && total > 0) {
			// For example, 2,560,000 bytes gives a maximum of 2500.
			dialog.setMax(total / 1024);
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "YLSH");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Always the same file, so a new download overwrites the previous one.
		File file = new File(dir, "update.apk");
		InputStream in = conn.getInputStream();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			int done = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				done += len;
				if (dialog != null) {
					// Progress is counted in whole KB, so the bar moves once per 1024 bytes
					// received.
					dialog.setProgress(done / 1024);
				}
			}
		} finally {
			// The file, the stream and the connection are all closed even when reading or writing
			// throws.
			if (out != null) {
				out.close();
			}
			in.close();
			conn.disconnect();
		}
		return file;
	}

	/**
	 * 毫秒时间 → "yyyy年MM月"
	 */
	public static String formatYearMonth(long time) {
		// Builds a new formatter on every call; the time is rendered in the device's default time
		// zone.
		return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date(time));
	}
}
