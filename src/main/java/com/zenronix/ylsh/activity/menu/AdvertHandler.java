/*
 * On any message, shows the memo of MenuActivity's advert at currentPage and moves the pager to
 * that page. It therefore needs adverts to be loaded first.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Handler;
import android.os.Message;

import com.zenronix.ylsh.bean.entity.SysAdvertVo;

class AdvertHandler extends Handler {
	
	final MenuActivity activity;
	
	AdvertHandler(MenuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.cityView.setText(activity.adverts.get(activity.currentPage)
				.getAdvMemo());
		activity.adPager.setCurrentItem(activity.currentPage);
	}

}
