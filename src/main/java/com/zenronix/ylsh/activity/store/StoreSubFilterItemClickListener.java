/*
 * Applies a business sub-circle chosen in the filter popup. It records the selection and its name,
 * updates the tab label, closes the popup and shows the progress dialog. It then restarts the
 * search as a pull-down refresh by requesting a location.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenronix.ylsh.widget.MyProgressDialog;

/**
 * 商家子筛选器项目单击事件监听器
 */
class StoreSubFilterItemClickListener implements
		AdapterView.OnItemClickListener {
	final StoreSearchActivity activity;
	private final TextView selectedLabel;

	StoreSubFilterItemClickListener(StoreSearchActivity storeSearchActivity,
			TextView circle) {
		this.activity = storeSearchActivity;
		this.selectedLabel = circle;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.allCircles = false;
		activity.selectedSubCircle = position;
		// The name is read from subCircleNames at the tapped index, the list that the circle
		// branch of the filter listener rebuilds.
		activity.businessCircle = activity.subCircleNames.get(position);
		selectedLabel.setText(activity.subCircleNames.get(position));
		activity.categoryPopup.dismiss();
		MyProgressDialog.show(activity.selfActivity, "正在加载中...");
		activity.refreshMode = "PullDown";
		activity.locationClient.requestLocation();
	}
}
