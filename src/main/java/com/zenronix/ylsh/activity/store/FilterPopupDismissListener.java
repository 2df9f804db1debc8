/*
 * Restores the icons of the two filter tabs when StoreActivity's filter popup closes: down arrow
 * on the left tab, up arrow on the right tab, and the shared arrow drawable on the right side of
 * both.
 */
package com.zenronix.ylsh.activity.store;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;
import android.widget.TextView;

class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
	final StoreActivity activity;
	private final TextView leftTabView;
	private final Drawable arrowDrawable;
	private final TextView rightTabView;

	FilterPopupDismissListener(StoreActivity activity, TextView leftTabView,
			Drawable arrowDrawable, TextView rightTabView) {
		this.activity = activity;
		this.leftTabView = leftTabView;
		this.arrowDrawable = arrowDrawable;
		this.rightTabView = rightTabView;
	}

	@Override
	public void onDismiss() {
		// setCompoundDrawables draws nothing for a drawable without bounds, so these drawables
		// need setBounds before this call.
		leftTabView
				.setCompoundDrawables(activity.downArrow, null, arrowDrawable,
						null);
		rightTabView.setCompoundDrawables(activity.upArrow, null, arrowDrawable,
				null);

	}
}
