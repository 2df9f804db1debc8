/*
 * When the filter popup closes, resets the icons on the category and circle labels, each with its
 * left icon and the arrow on the right.
 */
package com.zenronix.ylsh.activity.menu;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

class FilterDismissListener implements PopupWindow.OnDismissListener {
	final NewGroupBuyingClassifyActivity activity;
	private final Drawable arrowDrawable;
	private final Drawable defaultDrawable;
	private final Drawable selectedDrawable;

	FilterDismissListener(NewGroupBuyingClassifyActivity activity, Drawable defaultDrawable, Drawable arrowDrawable, Drawable selectedDrawable) {
		this.activity = activity;
		this.defaultDrawable = defaultDrawable;
		this.arrowDrawable = arrowDrawable;
		this.selectedDrawable = selectedDrawable;
	}

	@Override
	public void onDismiss() {
		// setCompoundDrawables draws with the drawables' own bounds, so these drawables need
		// bounds set before they are passed in or they show nothing.
		activity.categoryText.setCompoundDrawables(defaultDrawable, null, arrowDrawable, null);
		activity.circleText.setCompoundDrawables(selectedDrawable, null, arrowDrawable, null);
	}
}
