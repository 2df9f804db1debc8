/*
 * Stand-in for UnionPay's UPPayAssistEx (the payment plugin's entry, billing). startPay opens the
 * plugin's screen, the stand-in com.unionpay.uppay.PayActivity, for result with requestCode 10;
 * the screen answers through onActivityResult with the extra "pay_result" (success|fail|cancel).
 */
package com.unionpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

	/** startPay's answer: the plugin screen was started. */
	public static final int PLUGIN_VALID = 0;
	/** startPay's answer: the plugin screen could not be started (not declared in the manifest). */
	public static final int PLUGIN_NOT_FOUND = -1;

	/** requestCode of the plugin screen. */
	public static final int REQUEST_CODE = 10;

	/**
	 * spId and sysProvider identify a merchant plugin provider; the app passes null and the
	 * stand-in uses neither. orderInfo is the transaction number (tn); mode "00" is production,
	 * "01" the test environment.
	 */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo,
			String mode) {
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra(PayActivity.EXTRA_TN, orderInfo);
		intent.putExtra(PayActivity.EXTRA_MODE, mode);
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
			return PLUGIN_VALID;
		} catch (ActivityNotFoundException e) {
			return PLUGIN_NOT_FOUND;
		}
	}
}
