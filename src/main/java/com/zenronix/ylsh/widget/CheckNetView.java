/*
 * Full-screen error panel with an icon and a retry prompt, shown while the device is offline. Each
 * check, at construction and on every tap, either shows the panel and calls the listener's
 * onFinish, or hides it and calls onStart so the host can reload. The listener can only be set
 * after construction, so the check run from init just changes visibility.
 */
package com.zenronix.ylsh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.util.NetworkUtil;

//网络连接错误
@SuppressLint({ "InlinedApi" })
public class CheckNetView extends LinearLayout {
	private ImageView imageView;
	private TextView textView;
	private LifecycleCallback onCheckNetClickListener;
	public CheckNetView(Context context) {
		super(context);
		init();
	}

	public CheckNetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	final void checkNet() {
		if(!NetworkUtil.isNetworkConnected(getContext()))
		{
			show();
			if(onCheckNetClickListener != null)
				onCheckNetClickListener.onFinish();
		}else{
			hide();
			reload();
		}
	}

	private void init() {
		this.setGravity(Gravity.CENTER);
		this.setClickable(true);
		this.setOrientation(LinearLayout.VERTICAL);
		// -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
		LayoutParams layoutParams = new LayoutParams(-1, -1);
		this.setLayoutParams(layoutParams);
		// Starts invisible; the checkNet call at the end of init then shows or hides the panel.
		this.setVisibility(View.INVISIBLE);
		imageView = new ImageView(getContext());
		LayoutParams layoutParams1 = new LayoutParams(-2, -2);
		imageView.setLayoutParams(layoutParams1);
		imageView.setImageResource(R.drawable.error_icon);
		textView = new TextView(this.getContext());
		LayoutParams layoutParams2 = new LayoutParams(-2, -2);
		// These margins are in pixels.
		layoutParams2.setMargins(0, 22, 0, 0);
		textView.setLayoutParams(layoutParams2);
		textView.setGravity(Gravity.CENTER);
		textView.setText("网络不给力,点击重试");
		textView.setTextColor(Color.parseColor("#ffb9b9b9"));
		textView.setTextSize(15);
		this.addView(imageView);
		this.addView(textView);
		this.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkNet();
			}
		});
		checkNet();
	}

	private void reload() {
		if (onCheckNetClickListener != null) {
			// Without a listener nothing happens here, since checkNet has already hidden the
			// panel.
			onCheckNetClickListener.onStart();
			hide();
		}
	}

	public void hide() {
		this.setVisibility(View.GONE);
	}

	// Both INVISIBLE, set by init, and GONE, set by hide, count as not showing.
	public boolean isShowing() {
		return this.getVisibility() == View.VISIBLE;
	}

	public void setOnCheckNetListener(LifecycleCallback onCheckNetClickListener) {
		this.onCheckNetClickListener = onCheckNetClickListener;
	}

	public void show() {
		this.setVisibility(View.VISIBLE);
	}

}
