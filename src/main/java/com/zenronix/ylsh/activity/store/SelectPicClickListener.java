/*
 * Builds a MySelectPicView wired to the activity's navigate click listener, stores it on
 * StoreAddrActivity so AddrPopupClickListener can dismiss it, and shows it at the bottom centre of
 * the region layout.
 */
package com.zenronix.ylsh.activity.store;

import android.view.Gravity;
import android.view.View;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.widget.MySelectPicView;

class SelectPicClickListener implements View.OnClickListener {
	final StoreAddrActivity activity;

	SelectPicClickListener(StoreAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new popup is created on each click, replacing the stored reference.
		activity.picSelectView = new MySelectPicView(activity,
				activity.navigateClickListener, "StoreAddrActivity");
		activity.picSelectView.showAtLocation(
				(View) activity.findViewById(R.id.region_layout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
