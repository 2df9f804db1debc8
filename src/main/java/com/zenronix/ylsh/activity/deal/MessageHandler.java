/*
 * Turns the share result codes posted by onIndexSelected into short toasts on the activity: 1
 * success, 2 error, 3 cancel; any other code does nothing.
 */
package com.zenronix.ylsh.activity.deal;

import android.os.Handler;
import android.os.Message;

/**
 * 分享处理
 */
class MessageHandler extends Handler {
	final GoodDealActivity activity;
	MessageHandler(GoodDealActivity goodDealActivity) {
		activity = goodDealActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
			case 1: {
				activity.showShortToast("success");//成功
			} break;
			case 2: {
				activity.showShortToast("error");//错误
			} break;
			case 3: {
				activity.showShortToast("onCancel");//取消
			} break;
		}
	}
}
