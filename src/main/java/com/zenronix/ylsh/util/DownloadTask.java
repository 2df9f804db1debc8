/*
 * Background job that downloads the APK through UpdateManager and then opens the installer. Any
 * failure, such as a signature mismatch, is printed and skips installing.
 */
package com.zenronix.ylsh.util;

import android.os.Message;

class DownloadTask implements Runnable {

    private final String url;

    DownloadTask(String url) {
        this.url=url;
    }

    public void run() {
        Message msg = new Message();
        try {
            UpdateManager.apkFile = UpdateManager.downloadApk(url);
            UpdateManager.installApk(UpdateManager.apkFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
