/*
 * Applies a choice from the filter popup to the filter the popup is anchored to, either category
 * or status. Position 0 clears the filter: the selection becomes an empty string and the label
 * shows the all-categories or all-statuses text. Any other position takes its name from the
 * matching list. The popup list then gets a fresh CategoryAdapter marked at the current index, and
 * the popup is dismissed.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final MyBillActivity activity;
	private final TextView statusText;
	private final TextView categoryText;
	private final View anchorView;

	FilterItemClickListener(MyBillActivity activity, View anchorView,
			TextView categoryText, TextView statusText) {
		this.activity = activity;
		this.anchorView = anchorView;
		this.categoryText = categoryText;
		this.statusText = statusText;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (anchorView.getId() == R.id.category_filter) {
			// Tapping the entry that is already selected skips the update, but the adapter is
			// still rebuilt and the popup still closes.
			if (activity.categoryIndex != position) {
				if (position != 0) {
					activity.selectedCategory = activity.categoryNames
							.get(position);
					categoryText.setText(activity.selectedCategory);
				} else {
					activity.selectedCategory = "";
					categoryText.setText("全部分类");
				}
				activity.categoryIndex = position;
			}
			activity.popupList
					.setAdapter(new CategoryAdapter(activity,
							activity.categoryNames, activity.categoryIndex));
			activity.popupWindow.dismiss();
		} else {
			if (anchorView.getId() == R.id.status_filter) {
				if (activity.statusIndex != position) {
					if (position != 0) {
						activity.selectedStatus = activity.statusNames
								.get(position);
						statusText.setText(activity.selectedStatus);
					} else {
						activity.selectedStatus = "";
						statusText.setText("全部状态");
					}
					activity.statusIndex = position;
					// Only a changed status is forwarded, with the same arguments, to the
					// activity's own onItemClick; a changed category is not.
					activity.onItemClick(parent, view, position, id);
				}
				activity.popupList.setAdapter(new CategoryAdapter(activity,
						activity.statusNames, activity.statusIndex));
				activity.popupWindow.dismiss();
			}
		}
	}
}
