/*
 * On message 1, loads the current merchant's branch stores, passing the merchant id and the two
 * price float values as strings. Other message codes are ignored.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;
import android.os.Message;

class GoodsLocationHandler extends Handler {
	final GoodsInfoActivity activity;

	GoodsLocationHandler(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.loadBranchStores(activity.merchantId + "", activity.priceFloatA
					+ "", activity.priceFloatB + "");
			break;
		}
	}
}
