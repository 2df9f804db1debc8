/*
 * Stand-in for UnionPay's payment plugin screen com.unionpay.uppay.PayActivity (billing). It shows
 * the transaction number (tn) and a "取消" button, and never pays by itself: it answers
 * "pay_result" = "cancel" when cancelled (button or back) and "fail" in every other case (no tn,
 * or the screen closed any other way). Only a test's own call, payForTest(screen), makes one open
 * screen answer "success". The answer comes back with result code RESULT_PAY (RESULT_FIRST_USER).
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayActivity extends Activity {

	public static final String EXTRA_TN = "tn";
	public static final String EXTRA_MODE = "mode";
	public static final String EXTRA_PAY_RESULT = "pay_result";

	public static final String RESULT_SUCCESS = "success";
	public static final String RESULT_FAIL = "fail";
	public static final String RESULT_CANCEL = "cancel";

	/** Result code of every answer (not RESULT_OK: the app reads "pay_result" outside RESULT_OK). */
	public static final int RESULT_PAY = Activity.RESULT_FIRST_USER;

	/** Ids of the screen's views. */
	public static final int ID_TN = 0x7e0a0001;
	public static final int ID_CANCEL = 0x7e0a0002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String tn = getIntent().getStringExtra(EXTRA_TN);
		// Until the user or a test decides, closing the screen means the payment failed.
		setAnswer(RESULT_FAIL);
		if (tn == null || tn.trim().length() == 0) {
			finish();
			return;
		}
		setContentView(buildScreen(tn));
	}

	private View buildScreen(String tn) {
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(pad, pad, pad, pad);

		TextView title = new TextView(this);
		title.setText("银联手机支付");
		title.setTextColor(Color.BLACK);
		title.setTextSize(20);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		root.addView(title);

		TextView tnView = new TextView(this);
		tnView.setId(ID_TN);
		tnView.setText("交易流水号：" + tn);
		tnView.setTextColor(Color.BLACK);
		tnView.setTextSize(16);
		tnView.setPadding(0, pad, 0, pad);
		root.addView(tnView);

		Button cancel = new Button(this);
		cancel.setId(ID_CANCEL);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				answer(RESULT_CANCEL);
			}
		});
		root.addView(cancel, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return root;
	}

	@Override
	public void onBackPressed() {
		answer(RESULT_CANCEL);
	}

	private void setAnswer(String payResult) {
		Intent data = new Intent();
		data.putExtra(EXTRA_PAY_RESULT, payResult);
		setResult(RESULT_PAY, data);
	}

	private void answer(String payResult) {
		if (isFinishing()) {
			return;
		}
		setAnswer(payResult);
		finish();
	}

	/**
	 * For tests only: the given open plugin screen answers "success" and closes. Nothing else
	 * makes the stand-in answer "success".
	 */
	public static void payForTest(Activity pluginScreen) {
		if (!(pluginScreen instanceof PayActivity)) {
			throw new IllegalArgumentException("not the UnionPay plugin screen: " + pluginScreen);
		}
		((PayActivity) pluginScreen).answer(RESULT_SUCCESS);
	}
}
