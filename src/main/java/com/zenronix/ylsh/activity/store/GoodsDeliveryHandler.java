/*
 * A Handler bound to the goods delivery screen whose switch has only a default branch, so every
 * message is dropped after the base handling.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;
import android.os.Message;

class GoodsDeliveryHandler extends Handler {
	final GoodsDeliveryActivity activity;
	
	GoodsDeliveryHandler(GoodsDeliveryActivity goodsDeliveryActivity) {
		this.activity = goodsDeliveryActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;
		}
	}
}
