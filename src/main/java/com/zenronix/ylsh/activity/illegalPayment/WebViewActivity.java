/*
 * Shows the bundled precautions.html asset in a WebView under the standard title bar, and the back
 * control finishes the activity.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.base.BaseActivity;

public class WebViewActivity extends BaseActivity implements View.OnClickListener{
	private View titleBar;
	private TextView titleText;
	private TextView backButton;
	private WebView webView;

	private void initViews(){
		titleBar = findViewById(R.id.titleLayout);
		titleText = (TextView) titleBar.findViewById(R.id.titleTextView);
		titleText.setText("注意事项");
		backButton = (TextView) titleBar.findViewById(R.id.curTitle);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webView);
		// The client is set before loadUrl, so navigation inside this WebView goes through
		// UrlOverrideWebViewClient, which is given this activity.
		webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		webView.loadUrl("file:///android_asset/precautions.html");
	}

	@Override
	public void onClick(View v) {
		// Only the back control is handled, and other clicks fall to default and do nothing.
		switch (v.getId()) {
		case R.id.curTitle:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_precautions);
		initViews();
	}
}
