/*
 * Resets the header icons whenever the filter popup closes, using three drawables that are given
 * at construction and reused on each dismiss. The category header gets the left and right
 * drawables, while the business-circle header gets the selected drawable on its left and the same
 * right drawable.
 */
package com.zenronix.ylsh.activity.menu;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

//设置放下商圈和分类图标
class GroupBuyingSearchDismissListener implements PopupWindow.OnDismissListener {
	private final Drawable leftDrawable;
	private final Drawable rightDrawable;
	private final Drawable selectedDrawable;
	final GroupBuyingClassifySearchActivity activity;

	GroupBuyingSearchDismissListener(GroupBuyingClassifySearchActivity groupBuyingClassifySearchActivity,
			final Drawable leftDrawable, final Drawable rightDrawable, final Drawable selectedDrawable) {
		activity = groupBuyingClassifySearchActivity;
		this.leftDrawable = leftDrawable;
		this.rightDrawable = rightDrawable;
		this.selectedDrawable = selectedDrawable;
	}

	@Override
	public void onDismiss() {
		// setCompoundDrawables uses each drawable's existing bounds, so the drawables need their
		// bounds set before they reach this listener.
		activity.categoryText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
		activity.businessCircleText.setCompoundDrawables(selectedDrawable, null, rightDrawable, null);
	}
}
