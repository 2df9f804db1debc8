/*
 * Applies a sub-circle pick from the popup: it records the index, shows the sub-circle's name,
 * closes the popup and reloads the merchant list.
 */
package com.zenronix.ylsh.activity.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

//商圈选项
class CircleItemClickListener implements OnItemClickListener {
	final GroupBuyingClassifyActivity activity;
	
	CircleItemClickListener(GroupBuyingClassifyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is stored before reloadData, so the new selection is already in place when the
		// reload runs.
		activity.selectedSubCircle = position;
		activity.circleText.setText(activity.subCircleNames.get(position));
		activity.popup.dismiss();
		activity.reloadData();
	}
}
