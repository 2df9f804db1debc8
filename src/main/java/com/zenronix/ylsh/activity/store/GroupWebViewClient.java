package com.zenronix.ylsh.activity.store;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links opened from the group-images page inside its WebView.
 */
class GroupWebViewClient extends WebViewClient {

	final GroupImagesActivity activity;

	GroupWebViewClient(GroupImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
