/*
 * Turns share outcome messages into short toasts. Code 2 reports that sharing failed and code 3
 * that it was cancelled, while any other code does nothing.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;
import android.os.Message;

class GoodsShareHandler extends Handler {
	final GoodsInfoActivity activity;
	
	GoodsShareHandler(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			activity.showShortToast("分享失败");
			break;
		case 3:
			activity.showShortToast("取消分享");
			break;
		}
	}
}
