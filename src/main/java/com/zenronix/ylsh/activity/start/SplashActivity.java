/*
 * Runs the launch screen. onCreate starts CommandService, and initSplash then starts push, begins
 * the data-directory check, plays a two-second fade-in and queues the customer profile request.
 * When the fade ends, AnimationEndListener moves on to the guide or the main screen. The
 * version-check path through navigateNext, checkVersion and VersionCheckCallback compares the
 * installed versionCode with the server's and may show an optional or a forced update dialog. A
 * forced update that is dismissed before its download starts, or whose download fails, restarts
 * the app; needForceUpdate and updateStarted are the flags the dialog listeners share.
 */
package com.zenronix.ylsh.activity.start;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.api.UserProfileRequest;
import com.zenronix.ylsh.api.VersionControlRequest;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.VersionInfoMobileVo;
import com.zenronix.ylsh.push.PushSettings;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.AppUtil;
import com.zenronix.ylsh.util.PreferenceHelper;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity {

	private RelativeLayout splashLayout;
	private MainApplication app;

	/**
	 * Fade-in length in milliseconds, which is also the delay before AnimationEndListener
	 * navigates.
	 */
	private int splashDuration = 2000;
	private AlphaAnimation fadeAnimation;

	/**
	 * Set by VersionCheckCallback when the server demands an upgrade. UpdateDismissListener reads
	 * it together with updateStarted.
	 */
	boolean needForceUpdate = false;
	/**
	 * Set by ForceUpdateListener before the download, so closing the forced dialog after
	 * confirming does not restart the app.
	 */
	boolean updateStarted = false;

	/**
	 * Handler() binds to the looper of the thread that builds the activity, normally the main
	 * thread, so DownloadThread's failure message is handled there.
	 */
	Handler handler = new SplashHandler(this);

	/**
	 * 重启应用
	 */
	public void restartApp() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// 获得当前运行的task(任务)
		List<ActivityManager.RunningTaskInfo> taskInfoList = am
				.getRunningTasks(100);
		for (int i = 0; i < taskInfoList.size(); i++) {
			if (taskInfoList.get(i).topActivity.toString().contains(
					getPackageName())) {
				break;
			}
		}
		// 重新启动
		am.restartPackage(getPackageName());
		// Killing the process ends every activity of the app, not only the splash screen.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	private void checkInstallFile() {
		// A plain new thread keeps file work off the main thread. Both initSplash and initData
		// call this.
		new Thread(new FileCheckRunnable(this)).start();
	}

	/**
	 * 有网络时检查版本，否则直接进入主页
	 */
	private void navigateNext() {
		
		// Without a network the version check is skipped and the main screen opens directly,
		// without the guide check that navigateHome makes.
		if(isNetworkAvailable(appContext)){
			
			checkVersion(); 
		}else{
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
		
	}

	/**
	 * Called by the version-check listeners when no update is shown or when one is declined. On
	 * first run it opens the guide. Otherwise it opens the main screen only when no saved account
	 * or password is found, and it does nothing when both are stored.
	 */
	final void navigateHome() {
		if (!AppUtil.isGuideShown(getApplicationContext())) {
			Intent intent = new Intent(this, GuideActivity.class);
			startActivity(intent);
			finish();
		} else {
			if (!hasLoginInfo()) {
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * True only when both the saved account and the saved password are non-empty. equals is called
	 * on each value, so getString must return non-null.
	 */
	private boolean hasLoginInfo() {
		return !PreferenceHelper.getInstance(this).getString(
				MainApplication.accountKey).equals("")
				&& !PreferenceHelper.getInstance(this).getString(
						MainApplication.passwordKey).equals("");
	}

	/**
	 * 获取当前的版本信息
	 * 
	 * @return
	 */
	final int getVersionCode() {
		// Returns 0 when the package info cannot be read, which makes any positive server version
		// look newer.
		int nServerCode = 0;
		PackageManager packageManager = getApplicationContext()
				.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			nServerCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return nServerCode;
	}

	/**
	 * 加载供应商
	 */
	private void loadCustomers() {

		// Queued at the front of CommandService with an empty key. CustomerCallback handles the
		// reply.
		UserProfileRequest profileRequest = new UserProfileRequest(this);
		
		profileRequest.addEntry("", new CustomerCallback(this));

		CommandService.enqueueFirst(profileRequest);
	}

	/**
	 * 弹出对话框
	 * 
	 * @param info
	 */
	public void showUpdateDialog(VersionInfoMobileVo info) {
		// Used for forced updates. There is only a positive button, and outside taps do not close
		// the dialog, but the back key still can, which fires UpdateDismissListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// 文字来源于通过接口获取到的
		builder.setTitle("软件升级").setMessage(info.getUpgrade_desc_content())
				.setPositiveButton("更新", new ForceUpdateListener(this, info));
		AlertDialog alert = builder.create();
		alert.setCanceledOnTouchOutside(false);
		alert.show();

		alert.setOnDismissListener(new UpdateDismissListener(this));

	}

	/**
	 * Deletes the file and throws SecurityException unless the archive is signed like the
	 * installed app. DownloadThread's catch then reports the failure through the handler.
	 */
	protected void installApk(File apkfile) {
		if (!hasSameSignature(apkfile)) {
			apkfile.delete();
			throw new SecurityException("APK signature does not match installed package");
		}
		// Hands the file to the system installer through a VIEW intent with the APK MIME type.
		Intent intent01 = new Intent();
		intent01.setAction(Intent.ACTION_VIEW);
		intent01.setDataAndType(Uri.fromFile(apkfile),
				"application/vnd.android.package-archive");
		startActivity(intent01);
	}

	private boolean hasSameSignature(File apkfile) {
		PackageManager pm = getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(
				apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		// Rejects an archive that cannot be parsed, carries no signatures or has a different
		// package name.
		if (archiveInfo == null || archiveInfo.signatures == null
				|| archiveInfo.signatures.length == 0
				|| !getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the signature arrays element by element, so both the count
			// and the order must match.
			return Arrays.equals(installedInfo.signatures,
					archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Shows a horizontal progress dialog on the calling thread, then starts DownloadThread. what
	 * is 1 for a forced update and 0 for an optional one, and only 1 restarts the app on failure.
	 */
	protected void downloadApk(final String url, final int what) {
		ProgressDialog pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新");
		pd.show();
		new DownloadThread(this, url, pd, what).start();
	}

	@Override
	public void initData() {

		// Starts the directory check, then either the version check or direct navigation, then the
		// fade, whose end also navigates.
		checkInstallFile();

		navigateNext();

		startFadeAnimation();
	}

	public void initSplash() {

		// Push registration uses the api_key meta-data value that PushSettings reads.
		PushManager.startWork(appContext, 0,
				PushSettings.getMetaData(this, "api_key"));

		splashLayout = (RelativeLayout) findViewById(R.id.splashLayout);

		checkInstallFile();

		startFadeAnimation();

		hasLoginInfo();
		// 加载默认的供应商信息
		loadCustomers();
	}

	public void checkVersion() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("client_type", "2");

		VersionControlRequest request = new VersionControlRequest(params, this);
		request.addEntry("", new VersionCheckCallback(this));

		// The result goes to VersionCheckCallback.
		CommandService.enqueueFirst(request);

	}

	/**
	 * 设置启动动画并延时跳转下级页面
	 */
	public void startFadeAnimation() {
		// splashLayout must already be found, as initSplash does before calling this. The fade
		// runs from fully transparent to opaque over splashDuration, and the end listener is what
		// moves on to the next screen.
		fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeAnimation.setDuration(splashDuration);
		splashLayout.setAnimation(fadeAnimation);
		splashLayout.startAnimation(fadeAnimation);
		fadeAnimation.setAnimationListener(new AnimationEndListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 0:

				String result = data.getStringExtra("edittext");

				break;

			}
		}

		// Whatever the result, the splash runs its navigation again and replays the fade.
		navigateNext();

		startFadeAnimation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		app = (MainApplication) getApplication();
		// The command service is started before initSplash queues its requests.
		startService(new Intent(this, CommandService.class));

		initSplash();
	}

}
