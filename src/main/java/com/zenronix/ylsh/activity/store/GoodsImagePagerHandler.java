/*
 * On any message, whatever its what code, moves the goods image pager to the activity's
 * currentIndex. The index is read when the message is handled, so the latest value wins.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;
import android.os.Message;

class GoodsImagePagerHandler extends Handler {
	final GoodsInfoActivity activity;
	
	GoodsImagePagerHandler(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.imagePager.setCurrentItem(activity.currentIndex);
	}
}
