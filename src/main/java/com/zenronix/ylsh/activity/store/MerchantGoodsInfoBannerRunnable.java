/*
 * Moves the goods info banner forward one page every 5000 ms and loops back to the first page.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;

/**
 * 
 * @ClassName: MerchantGoodsInfoBannerRunnable
 * @Description: Runnable实现定时间隔循环播放图片
 */
class MerchantGoodsInfoBannerRunnable implements Runnable {
	final MerchantGoodsInfoActivity activity;

	private final Handler handler;

	MerchantGoodsInfoBannerRunnable(MerchantGoodsInfoActivity activity, Handler handler) {
		super();
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// With 4 goods, page 3 goes to (3+1)%4 = 0; goodVos must not be empty.
		activity.bannerPager.setCurrentItem((activity.bannerPager.getCurrentItem() + 1)
				% activity.goodVos.size());
		// Posting this same object again keeps the cycle running.
		handler.postDelayed(this, 5 * 1000);
	}
}
