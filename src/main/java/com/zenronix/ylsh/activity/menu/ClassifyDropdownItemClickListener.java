/*
 * Applies a sub-circle choice from the dropdown: stores its index, shows its name, closes the
 * popup and reloads the merchants.
 */
package com.zenronix.ylsh.activity.menu;

import android.view.View;
import android.widget.AdapterView;

class ClassifyDropdownItemClickListener implements AdapterView.OnItemClickListener {
	final NewGroupBuyingClassifyActivity activity;

	ClassifyDropdownItemClickListener(NewGroupBuyingClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes subCircleNames, the list FilterItemClickListener fills for the chosen
		// circle.
		activity.subCircleIndex = position;
		activity.circleText.setText(activity.subCircleNames.get(position));
		activity.popupWindow.dismiss();
		activity.refreshMerchants();
	}
}
