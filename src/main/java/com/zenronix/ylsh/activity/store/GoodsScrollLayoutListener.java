/*
 * After each global layout pass, hands the scroll view's current vertical offset to the activity's
 * onScroll, so layout changes are handled like a scroll.
 */
package com.zenronix.ylsh.activity.store;

import android.view.ViewTreeObserver;

class GoodsScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GoodsInfoActivity activity;

	GoodsScrollLayoutListener(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}

	@Override
	public void onGlobalLayout() {
		activity.onScroll(activity.scrollView.getScrollY());
	}
}
