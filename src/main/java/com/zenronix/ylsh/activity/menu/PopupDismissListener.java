/*
 * When the classify popup closes, resets the compound icons on the category and circle labels to
 * the drawables given at construction.
 */
package com.zenronix.ylsh.activity.menu;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow.OnDismissListener;

//选择弹窗关闭，调整图标
class PopupDismissListener implements OnDismissListener {
	final GroupBuyingClassifyActivity activity;

	/**
	 * The drawables are used as given, so their bounds must already be set for
	 * setCompoundDrawables to show them.
	 */
	private final Drawable leftDrawable;
	private final Drawable rightDrawable;
	private final Drawable alternateLeftDrawable;

	PopupDismissListener(GroupBuyingClassifyActivity activity, Drawable leftdrawable, Drawable rightdrawable, Drawable alternateLeftdrawable) {
		this.activity = activity;
		leftDrawable = leftdrawable;
		rightDrawable = rightdrawable;
		alternateLeftDrawable = alternateLeftdrawable;
	}

	@Override
	public void onDismiss() {
		activity.categoryText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
		// Both labels share the right drawable; only the left icons differ.
		activity.circleText.setCompoundDrawables(alternateLeftDrawable, null, rightDrawable, null);
	}
}
