/*
 * Applies a tapped sub-circle: stores its index, shows its name on the business-circle header,
 * closes the popup and reloads through refresh. The position indexes subCircleNames, which the
 * category listener rebuilds whenever a circle is picked.
 */
package com.zenronix.ylsh.activity.menu;

import android.view.View;
import android.widget.AdapterView;

class GroupBuyingSortItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyingClassifySearchActivity activity;

	GroupBuyingSortItemClickListener(GroupBuyingClassifySearchActivity groupBuyingClassifySearchActivity) {
		activity = groupBuyingClassifySearchActivity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		activity.subCircleIndex = position;
		activity.businessCircleText.setText(activity.subCircleNames.get(position));
		activity.popupWindow.dismiss();
		activity.refresh();
	}
}
