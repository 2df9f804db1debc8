/*
 * Restores the store search tab labels when a filter popup closes. The left label gets the
 * activity's up arrow on its left edge and the right label gets the down arrow. Both labels get
 * the shared arrow drawable on their right edge.
 */
package com.zenronix.ylsh.activity.store;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 商家筛选器关闭事件监听器
 */
class StoreFilterDismissListener implements
		PopupWindow.OnDismissListener {
	final StoreSearchActivity activity;
	private final TextView leftTabLabel;
	private final Drawable arrowDrawable;
	private final TextView rightTabLabel;

	/**
	 * 初始化一个监听器实例
	 * 
	 * @param leftTabLabel
	 *            左侧标签
	 * @param arrowDrawable
	 *            下方三角形图标
	 * @param rightTabLabel
	 *            右侧标签
	 */
	StoreFilterDismissListener(StoreSearchActivity storeSearchActivity,
			TextView leftTabLabel, Drawable arrowDrawable,
			TextView rightTabLabel) {
		this.activity = storeSearchActivity;
		this.leftTabLabel = leftTabLabel;
		this.arrowDrawable = arrowDrawable;
		this.rightTabLabel = rightTabLabel;
	}

	@Override
	public void onDismiss() {
		// setCompoundDrawables draws with each drawable's own bounds, so these drawables need
		// setBounds beforehand or they show at zero size.
		leftTabLabel.setCompoundDrawables(activity.upArrow, null, arrowDrawable,
				null);
		rightTabLabel.setCompoundDrawables(activity.downArrow, null,
				arrowDrawable, null);
	}
}
