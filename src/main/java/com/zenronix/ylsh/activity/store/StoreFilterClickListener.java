/*
 * Handles item taps in StoreActivity's filter popup and branches on which tab opened it. On the
 * left tab, a new category choice resets paging, shows a loading dialog, sets the category and
 * label, and requests a location so StoreLocationListener posts the reload; the list is then
 * rebuilt and the popup closed. On the middle tab, a new circle choice resets paging and refills
 * subCircleNames; the sub-circle list is rebuilt and the popup stays open. Taps from any other tab
 * do nothing.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;
import com.zenronix.ylsh.bean.entity.BussinessCircles;
import com.zenronix.ylsh.bean.entity.CircleVo;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;

class StoreFilterClickListener implements AdapterView.OnItemClickListener {
	final StoreActivity activity;
	private final View tabView;
	private final TextView labelView;

	StoreFilterClickListener(StoreActivity activity, View tabView,
			TextView labelView) {
		this.activity = activity;
		this.tabView = tabView;
		this.labelView = labelView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		if (tabView.getId() == R.id.filterLeft) {
			activity.hideCategory = false;
			// Tapping the current category again skips the reload but still rebuilds the list and
			// closes the popup.
			if (activity.categoryIndex != position) {
				activity.pageNumber = 1;
				activity.sortType = "PullDown";
				MyProgressDialog.show(activity, "正在加载商户");
				// Position 0 is the all-categories entry and clears the category. For example,
				// position 2 sets the category to categoryNames element 2.
				if (position != 0) {
					activity.category = activity.categoryNames.get(position);
					labelView.setText(activity.category);
				} else {
					activity.category = "";
					labelView.setText("全部分类");
				}
				activity.categoryIndex = position;
				activity.locationClient.requestLocation();
			}
			activity.categoryList.setAdapter(new CategoryAdapter(activity,
					activity.categoryNames, activity.categoryIndex));
			activity.filterPopup.dismiss();
		} else if (tabView.getId() == R.id.filterMid) {
			activity.hideCategory = false;
			// No reload happens here; choosing a circle only prepares its sub-circle names.
			if (activity.circleIndex != position) {
				activity.pageNumber = 1;
				activity.sortType = "PullDown";
				activity.circleIndex = position;
				activity.categoryList.setAdapter(new CategoryAdapter(activity,
						activity.circleNames, activity.circleIndex));
				ArrayList<String> subCircleNames = new ArrayList<String>();
				// The shared list is cleared and refilled in place, so every holder of this list
				// sees the new names.
				activity.subCircleNames.clear();
				if (position == 0) {
					activity.subCircleNames.add("全部商圈");
				} else {
					// Circle position 0 is the all-circles entry, so position 3 reads
					// bussinessCircles element 2.
					for (CircleVo c : activity.bussinessCircles.get(
							position - 1).getCircleVos()) {
						activity.subCircleNames.add(c.getName());
					}
				}
			}
			// subCircleIndex is not reset, so the earlier sub-circle index stays highlighted in
			// the new list.
			activity.circleList.setAdapter(new CategoryAdapter(
					activity.appContext, activity.subCircleNames,
					activity.subCircleIndex));
		}
	}
}
