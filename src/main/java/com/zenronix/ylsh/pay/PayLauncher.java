package com.zenronix.ylsh.pay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * Starts the UnionPay payment plugin for an order's transaction number (tn). The plugin reports
 * back to the activity's onActivityResult with the extra "pay_result".
 */
public class PayLauncher {

	/** "00": the production payment environment. */
	private static final String MODE = "00";

	public static void launch(Activity activity, String tn) {
		UPPayAssistEx.startPay(activity, null, null, tn, MODE);
	}
}
