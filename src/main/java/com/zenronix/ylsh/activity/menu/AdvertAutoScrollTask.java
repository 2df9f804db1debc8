/*
 * Runnable that steps the advert carousel index forward and signals the home activity's handler so
 * the pager can show the new page.
 */
package com.zenronix.ylsh.activity.menu;

//轮播图自动播放任务
class AdvertAutoScrollTask implements Runnable {
	final UnionPayHomeActivity activity;
	
	AdvertAutoScrollTask(UnionPayHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		synchronized (activity.advertPager) {
			if (activity.advertViews.size() > 0) {
				// The index wraps to the first page: with 3 adverts, index 2 becomes 0.
				activity.advertIndex = (activity.advertIndex + 1) % activity.advertViews.size();
				activity.homeHandler.obtainMessage().sendToTarget();
			}
		}
	}
}
