/*
 * Keeps followed links inside the detail page's WebView, and stops loading any page that raises a
 * certificate error.
 */
package com.zenronix.ylsh.activity.ylactivity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {

	final YlDetailActivity activity;
	
	DetailWebViewClient(YlDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override  
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the load instead of proceeding past the certificate error.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The settings are applied again before each followed link, and returning true tells
		// WebView that this view has handled the load itself.
		view.getSettings().setJavaScriptEnabled(true);
		view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		view.getSettings().setBuiltInZoomControls(true);
		view.getSettings().setLoadWithOverviewMode(true);
        view.getSettings().setUseWideViewPort(true);	 
		view.loadUrl(url);
		return true;
	}
	
}
