/*
 * Counts down on RegisterActivity's sendCodeButton. Each tick shows the remaining seconds, and the
 * finish step puts back a fixed label and makes the button clickable again.
 */
package com.zenronix.ylsh.activity.login;

import android.os.CountDownTimer;

public class ResendCodeTimer2 extends CountDownTimer {
	final RegisterActivity registerActivity;

	public ResendCodeTimer2(RegisterActivity registeractivity, long l, long l1) {
		super(l, l1);
		registerActivity = registeractivity;
	}

	@Override
	public void onFinish() {
		registerActivity.sendCodeButton.setText("\u91CD\u65B0\u83B7\u53D6\u9A8C\u8BC1\u7801");
		registerActivity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long tiltime) {
		// Integer division truncates, so 59,500 ms left shows 59.
		registerActivity.sendCodeButton.setText((new StringBuilder(String.valueOf(tiltime / 1000L))).append("\u79D2\u540E\u91CD\u53D1").toString());
	}
}
