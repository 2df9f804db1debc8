/*
 * Moves the goods image carousel one step forward, wrapping at the end, and hands the redraw to
 * the activity's handler.
 */
package com.zenronix.ylsh.activity.store;

class AutoScrollTask implements Runnable {

	final GoodsInfoActivity activity;

	AutoScrollTask(GoodsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Locks on the pager so the index change and the message are not interleaved with other
		// work that locks the same pager.
		synchronized (activity.imagePager) {
			if (activity.imageViews.size() > 0) {
				// Wraps around, so with 3 images index 2 becomes 0.
				activity.currentIndex = (activity.currentIndex + 1) % activity.imageViews.size();
				activity.loadHandler.obtainMessage().sendToTarget(); // 通过Handler切换图片
			}
		}
	}
}
