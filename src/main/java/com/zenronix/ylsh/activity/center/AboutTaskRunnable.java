/*
 * Worker task that downloads a file through the owning activity, pauses three seconds, then
 * installs it; any exception posts a message carrying errorWhat to the activity's handler.
 */
package com.zenronix.ylsh.activity.center;

import android.os.Message;

/**
 * 功能:独立运行任务
 */
class AboutTaskRunnable implements Runnable {
	// 所属界面实例
	final AboutYLSHActivity activity;

	private final String content;

	private final int errorWhat;

	/**
	 * 功能:构造方法
	 */
	AboutTaskRunnable(AboutYLSHActivity aya,
			String content, int errorWhat) {
		activity = aya;
		this.content = content;
		this.errorWhat = errorWhat;
	}

	@Override
	public void run() {
		// Only the failure path sends this message; a successful download and install sends none.
		Message message = new Message();
		try {
			// 下载文件
			activity.downloadFile = activity.downloadApk(content);
			Thread.sleep(3000);
			// 安装软件包
			activity.installApk(activity.downloadFile);
		} catch (Exception e) {
			message.what = errorWhat;
			activity.handler.sendMessage(message);
			e.printStackTrace();
		}
	}

}
