package com.zenronix.ylsh.activity.ylactivity;

import android.webkit.DownloadListener;

/**
 * A download link tapped in the detail WebView is fetched by FileDownloadTask and then opened.
 */
class DetailDownloadListener implements DownloadListener {

	final YlDetailActivity activity;

	DetailDownloadListener(YlDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Passed as a String[] so the task's doInBackground can read params as String[].
		new FileDownloadTask(activity).execute(new String[] { url });
	}
}
