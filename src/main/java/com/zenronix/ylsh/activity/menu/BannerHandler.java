/*
 * On any message, shows the advert at activity.advertIndex, both its memo text and its pager page;
 * advertIndex must already be in range for adverts.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {

	final UnionPayHomeActivity activity;
	BannerHandler(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.advertMemo.setText(activity.adverts.get(activity.advertIndex).getAdvMemo());
		activity.advertPager.setCurrentItem(activity.advertIndex);
	};
}
