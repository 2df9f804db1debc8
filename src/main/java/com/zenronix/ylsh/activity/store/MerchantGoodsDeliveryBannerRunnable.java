/*
 * Advances the delivery screen's banner by one page and posts itself again, so the banner cycles
 * every five seconds.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;

	/**
	 * 
	 * @ClassName: MerchantGoodsDeliveryBannerRunnable
	 * @Description: Runnable实现定时间隔循环播放图片
	 */
	class MerchantGoodsDeliveryBannerRunnable implements Runnable {
		final MerchantGoodsDeliveryActivity activity;

		private final Handler handler;

		MerchantGoodsDeliveryBannerRunnable(MerchantGoodsDeliveryActivity activity, Handler handler) {
			super();
			this.activity = activity;
			this.handler = handler;
		}

		@Override
		public void run() {
			// The index wraps by goodVos size, so with 3 items page 2 goes to (2+1)%3 = 0; goodVos
			// must be non-empty.
			activity.banner.setCurrentItem((activity.banner.getCurrentItem() + 1)
					% activity.goodVos.size());
			// Rescheduling itself keeps the loop going until it is removed from the handler.
			handler.postDelayed(this, 5 * 1000);
		}
	}
