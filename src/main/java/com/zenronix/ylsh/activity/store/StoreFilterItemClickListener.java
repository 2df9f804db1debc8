/*
 * Handles taps inside the store search filter popup, branching on which tab opened it. The
 * category tab records the chosen category, resets paging and starts a reload by requesting a
 * fresh location, whose result reaches StoreSearchLocationListener. The business circle tab
 * instead rebuilds the sub-circle list for the second column and does not reload.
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
import java.util.List;

/**
 * 商家筛选器项目单击事件监听器
 */
class StoreFilterItemClickListener implements
		AdapterView.OnItemClickListener {
	final StoreSearchActivity activity;
	private final View tabButton;
	private final TextView tabLabel;

	StoreFilterItemClickListener(StoreSearchActivity storeSearchActivity,
			View tabButton, TextView tabLabel) {
		this.activity = storeSearchActivity;
		this.tabButton = tabButton;
		this.tabLabel = tabLabel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (tabButton.getId() == R.id.com_store_category) {
			activity.allCircles = false;
			// Tapping the category that is already selected skips the reload, but the list is
			// still redrawn and the popup still closes.
			if (activity.selectedCategory != position) {
				activity.pageIndex = 1;
				activity.refreshMode = "PullDown";
				MyProgressDialog.show(activity, "正在加载商户");
				// Position 0 is the "all categories" entry and clears categoryId. Any other
				// position uses that category's name as both the id and the label.
				if (position != 0) {
					activity.categoryId = activity.categoryNames
							.get(position);
					tabLabel.setText(activity.categoryId);
				} else {
					activity.categoryId = "";
					tabLabel.setText("全部分类");
				}

				activity.selectedCategory = position;
				// pageIndex, refreshMode and categoryId are all set before this request, so they
				// are in place when the location result arrives.
				activity.locationClient.requestLocation();
			}
			activity.categoryListView.setAdapter(new CategoryAdapter(activity,
					activity.categoryNames, activity.selectedCategory));
			activity.categoryPopup.dismiss();
		} else if (tabButton.getId() == R.id.com_store_businesscircle) {
			activity.allCircles = false;
			if (activity.selectedCircle != position) {
				activity.selectedCircle = position;
				activity.categoryListView.setAdapter(new CategoryAdapter(activity,
						activity.circleNames, activity.selectedCircle));
				List<CircleVo> circleVos = new ArrayList<>();
				activity.subCircleNames.clear();
				// Position 0 stands for all circles. Other positions are shifted by one, so
				// position 3 reads circles.get(2).
				if (position == 0) {
					activity.subCircleNames.add("全部商圈");
				} else {
					circleVos = activity.circles
							.get(position - 1).getCircleVos();
					for (CircleVo cVo : circleVos) {
						activity.subCircleNames.add(cVo.getName());
					}
				}
			}
			// Runs even when the same circle is tapped again, highlighting selectedSubCircle, and
			// leaves the popup open for a sub-circle choice.
			activity.circleListView.setAdapter(new CategoryAdapter(
					activity.appContext, activity.subCircleNames,
					activity.selectedSubCircle));
		}
	}
}
