/*
 * Moves the activity's banner forward one page, wrapping at the end, while holding the pager's
 * lock, then posts a message so the handler shows it.
 */
package com.zenronix.ylsh.activity.menu;

class AutoScrollTask implements Runnable {
	final MenuActivity activity;

	AutoScrollTask(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		synchronized (activity.adPager) {
			if(activity.dotViews.size() > 0){
                // With 3 dots, page 2 becomes (2+1)%3 = 0. The size check avoids a modulo by zero.
                activity.currentPage=(activity.currentPage+1)%activity.dotViews.size();
                activity.handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
            }

		}
	}
}
