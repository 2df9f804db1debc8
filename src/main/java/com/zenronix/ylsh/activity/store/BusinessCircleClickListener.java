/*
 * Applies a sub-circle choice from StoreActivity's filter. It resets paging to page 1, stores the
 * chosen index and name, updates the tab label, closes the popup and shows a loading dialog. It
 * then requests a fresh location, and StoreLocationListener starts the reload from that location.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenronix.ylsh.widget.MyProgressDialog;

class BusinessCircleClickListener implements AdapterView.OnItemClickListener {
	final StoreActivity activity;
	private final TextView labelView;

	BusinessCircleClickListener(StoreActivity activity, TextView labelView) {
		this.activity = activity;
		this.labelView = labelView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		activity.pageNumber = 1;
		// With hideCategory false, StoreLocationListener posts handler message 1 rather than 2
		// when the location arrives.
		activity.hideCategory = false;
		activity.subCircleIndex = position;
		activity.bussinessCircle = activity.subCircleNames.get(position);
		labelView.setText((CharSequence) activity.subCircleNames.get(position));
		activity.filterPopup.dismiss();
		MyProgressDialog.show(activity.selfActivity, "正在加载中...");
		activity.sortType = "PullDown";
		activity.locationClient.requestLocation();
	}
}
