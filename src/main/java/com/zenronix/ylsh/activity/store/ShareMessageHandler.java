/*
 * Handles share result messages for StoreInfoActivity: what 1 is only logged, 2 also shows a
 * share-failed toast, 3 a share-cancelled toast, and any other value is ignored.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ShareMessageHandler extends Handler {

	final StoreInfoActivity activity;

	ShareMessageHandler(StoreInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			Log.i("分享", "1");
			break;
		case 2:
			Log.i("分享", "2");
			activity.showShortToast("分享失败");
			break;
		case 3:
			Log.i("分享", "3");
			activity.showShortToast("取消分享");
			break;
		}
	}
}
