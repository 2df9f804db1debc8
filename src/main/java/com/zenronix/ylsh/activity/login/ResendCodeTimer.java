package com.zenronix.ylsh.activity.login;

import android.os.CountDownTimer;

public class ResendCodeTimer extends CountDownTimer {

	final ForgetActivity activity;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future from the call to
	 *            {@link #start()} until the countdown is done and
	 *            {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive
	 *            {@link #onTick(long)} callbacks.
	 */
	public ResendCodeTimer(ForgetActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.CountDownTimer#onFinish()
	 */
	@Override
	public void onFinish() {
		this.activity.sendSmsButton.setText("重新获取验证码");
		this.activity.sendSmsButton.setClickable(true);
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.CountDownTimer#onTick(long)
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		this.activity.sendSmsButton.setText(millisUntilFinished / 1000 + "秒后重发");
	}
}
