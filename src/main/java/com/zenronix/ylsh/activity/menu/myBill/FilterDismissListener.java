/*
 * Restores the filter labels when the filter popup closes. On both the category text and the
 * status text it places the activity's arrowDrawable on the left and the constructor's
 * arrowDrawable on the right, with nothing above or below.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;
import android.widget.TextView;

class FilterDismissListener implements PopupWindow.OnDismissListener {
	final MyBillActivity activity;
	private final Drawable arrowDrawable;
	private final TextView categoryText;
	private final TextView statusText;

	FilterDismissListener(MyBillActivity activity, TextView categoryText,
			Drawable arrowDrawable, TextView statusText) {
		this.activity = activity;
		this.categoryText = categoryText;
		this.arrowDrawable = arrowDrawable;
		this.statusText = statusText;
	}

	@Override
	public void onDismiss() {
		categoryText.setCompoundDrawables(activity.arrowDrawable, null,
				arrowDrawable, null);
		statusText.setCompoundDrawables(activity.arrowDrawable, null,
				arrowDrawable, null);
	}
}
