/*
 * Intercepts every link followed in the WebViewActivity's WebView. Layout, JavaScript, zoom and
 * overview settings are reapplied on each call. tel: URIs open the system dialer through
 * ACTION_DIAL, and any other URL loads into the same view.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    UrlOverrideWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setLoadWithOverviewMode(true);
        if (url.startsWith("tel:"))
            this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
        else {
            view.loadUrl(url);
        }
        // Returning true stops the WebView from loading the original request itself.
        return true;
    }
}
