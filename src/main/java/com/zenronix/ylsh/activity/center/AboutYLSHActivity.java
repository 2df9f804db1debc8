/*
 * About screen that shows the installed version name and offers rows for a hotline dial, an update
 * check, a payment help page, the feature guide and a cache clear, all routed through onClick. It
 * also holds an update download path. onActivityResult reads the saved download address and, on
 * approval, calls startDownload, which builds a notification and starts a background runnable.
 * downloadApk streams the file to external storage and posts progress messages to a handler that
 * holds this activity.
 */
package com.zenronix.ylsh.activity.center;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.start.GuideActivity;
import com.zenronix.ylsh.activity.store.GroupImagesActivity;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.util.ImageUtil;
import com.zenronix.ylsh.util.UpdateManager;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 关于惠生活
 */
public class AboutYLSHActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleView;
	private TextView versionView;
	private RelativeLayout hotlineRow;
	private RelativeLayout utilityRow;
	private RelativeLayout payHelpRow;
	private RelativeLayout guideRow;
	private RelativeLayout clearCacheRow;

	/**
	 * Read only in onActivityResult: when it is true and install was not permitted, a declined
	 * request 22 exits the app.
	 */
	private boolean needRestart = false;

	private boolean installPermitted = false;// 用户是否同意安装

	/**
	 * Stays empty until onActivityResult loads it from the Download_url preferences, keeping the
	 * current value as the fallback.
	 */
	private String apkUrl = "";

	NotificationManager notificationManager;
	Notification notification;

	int notificationId = 19172439;

	private int downloadedBytes = 0; // 下载的字节长度
	private int totalBytes = 0; // 总字节长度

	/**
	 * Holds the last whole percent for which a progress message went out, and a new message is
	 * sent only when the percent rises. For example, 5000 of 200000 bytes gives 2, so later chunks
	 * still at 2 send nothing.
	 */
	int lastPercent = 0;
	File downloadFile;

	Handler handler = new DownloadProgressHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_ylsh);
		initViews();
	}

	/**
	 * 清除缓存数据，包括本地图片，和临时文件
	 */
	private void clearCache() {
		// Both folders sit under the external storage root, and ImageUtil.clearDirectory empties
		// each in turn before the toast.
		String cacheDownloadDir = Environment.getExternalStorageDirectory()
				+ "/UPL/CACHE_PIC";
		String temppath = Environment.getExternalStorageDirectory()
				+ "/UPL/temp";
		ImageUtil imageUtil = new ImageUtil();
		imageUtil.clearDirectory(cacheDownloadDir);
		imageUtil.clearDirectory(temppath);
		showShortToast("缓存已清除");
	}

	/**
	 * 下载安装包到外部存储，未挂载存储卡时返回 null
	 */
	public File downloadApk(String urlStr) throws IOException {
		File file = null;
		InputStream is = null;
		FileOutputStream fos = null;
		BufferedInputStream bis = null;
		int length;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			URL url = new URL(urlStr);
			HttpURLConnection u = (HttpURLConnection) url.openConnection();
			try {
				u.setConnectTimeout(5 * 1000);
				// The counters are reset before message 9 is sent, so each download starts from
				// zero.
				totalBytes = u.getContentLength();
				downloadedBytes = 0;
				lastPercent = 0;
				handler.sendEmptyMessage(9);
				is = u.getInputStream();
				// The file name is fixed, so each download overwrites the previous file in the
				// storage root.
				String saveFileName = "updata.apk";
				file = new File(Environment.getExternalStorageDirectory(),
						saveFileName);
				fos = new FileOutputStream(file);
				bis = new BufferedInputStream(is);
				byte[] buffer = new byte[1024];
				while ((length = bis.read(buffer)) != -1) {
					fos.write(buffer, 0, length);
					downloadedBytes = downloadedBytes + length;
					// Multiplying by 100L widens to long so the product cannot overflow int;
					// 30000000 bytes times 100 would already exceed Integer.MAX_VALUE.
					if ((downloadedBytes * 100L / totalBytes) > lastPercent) {// 说明进度有大变化
						lastPercent = (int) (downloadedBytes * 100L / totalBytes);
						handler.sendEmptyMessage(8);
					}
				}
			} finally {
				// The nested finally blocks close the output, then the buffered stream (which also
				// closes the raw stream) or the raw stream alone. They disconnect even if an
				// earlier close throws.
				try {
					if (fos != null) {
						fos.close();
					}
				} finally {
					try {
						if (bis != null) {
							bis.close();
						} else if (is != null) {
							is.close();
						}
					} finally {
						u.disconnect();
					}
				}
			}
		}
		return file;
	}

	/**
	 * 安装应用程序
	 * @param apkFile
	 */
	protected void installApk(File apkFile) {
		// Hands the file to whatever activity handles VIEW for the APK MIME type, through a file
		// URI.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * 显示通知栏并启动下载线程
	 * @param url
	 */
	protected void startDownload(String url, int errorWhat) {
		// Both notification fields are assigned before the thread starts. errorWhat passes
		// unchanged to the runnable: it is 0 from request 21 and 1 from request 22.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		String str = "惠生活";
		notification = new Notification(R.drawable.logo_ylsh, str,
				System.currentTimeMillis());
		notification.contentView = new RemoteViews(getPackageName(),
				R.layout.notification_download);

		new Thread(new AboutTaskRunnable(this, url, errorWhat)).start();
	}

	/**
	 * init控件信息
	 */
	public void initViews() {
		titleView = (TextView) findViewById(R.id.top_title_textview);
		titleView.setText("关于惠生活");

		versionView = (TextView) findViewById(R.id.about_version_textview);

		hotlineRow = (RelativeLayout) findViewById(R.id.about_hotline_layout);
		utilityRow = (RelativeLayout) findViewById(R.id.about_utility_layout);
		payHelpRow = (RelativeLayout) findViewById(R.id.about_pay_helpt_layout);
		guideRow = (RelativeLayout) findViewById(R.id.about_guide_layout);
		clearCacheRow = (RelativeLayout) findViewById(R.id.about_clear_cache_layout);

		PackageManager manager;
		PackageInfo info;
		// A missing package entry only logs the stack trace and leaves the version text as the
		// layout set it.
		try {
			manager = this.getPackageManager();
			info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			versionView.setText("版本 " + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		hotlineRow.setOnClickListener(this);
		utilityRow.setOnClickListener(this);
		payHelpRow.setOnClickListener(this);
		guideRow.setOnClickListener(this);
		clearCacheRow.setOnClickListener(this);
	}

	public void topClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.top_back_textview) {
			finish();
		}
	}

	public void exitApp() {
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
		for (int i = 0; i < taskList.size(); i++) {
			taskList.get(i).topActivity.toString().contains(
					this.getPackageName());
		}
		am.restartPackage(this.getPackageName());
		// The analytics call comes before killProcess, since nothing after the kill is certain to
		// run.
		MobclickAgent.onKillProcess(getApplicationContext());
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the address that the version check saved
		apkUrl = getSharedPreferences("Download_url", 0).getString("DownloadUrl", apkUrl);
		// Request 21 with RESULT_OK downloads with errorWhat 0. Request 22 with RESULT_OK also
		// sets installPermitted and downloads with errorWhat 1.
		if (requestCode == 21 && resultCode == RESULT_OK) {
			handler.sendEmptyMessage(10);
			startDownload(apkUrl, 0);
		}
		if (requestCode == 22) {
			if (resultCode == RESULT_OK) {
				installPermitted = true;
				handler.sendEmptyMessage(10);
				startDownload(apkUrl, 1);
			} else {
				// Any other result for request 22 exits the app only when install was never
				// permitted and needRestart is true.
				if (!installPermitted && needRestart) {
					exitApp();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_hotline_layout:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL);
			// ACTION_DIAL only pre-fills the dialer; it places no call and needs no call
			// permission.
			Uri data = Uri.parse("tel:400-5550100");
			intent.setData(data);
			startActivity(intent);
			break;
		case R.id.about_utility_layout:
			UpdateManager.init(this);
			break;
		case R.id.about_pay_helpt_layout:
			Intent groupIntent = new Intent(this, GroupImagesActivity.class);
			groupIntent.putExtra("groupImages", "file:///android_asset/pay_help/pay.html");
			groupIntent.putExtra("fromActivity", "PersonalInformationActivity");
			startActivity(groupIntent);
			break;
		case R.id.about_guide_layout:
			Intent startupIntent = new Intent(this, GuideActivity.class);
			startupIntent.putExtra("KEY", "function");
			startActivity(startupIntent);
			break;
		case R.id.about_clear_cache_layout:
			clearCache();
			break;
		default:
			break;
		}
	}

}
