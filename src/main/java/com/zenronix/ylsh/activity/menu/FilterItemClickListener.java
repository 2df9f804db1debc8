/*
 * Handles a row tap in the filter popup; the id of the view that opened the popup decides which
 * list is shown. A category tap applies at once, updating both labels, closing the popup and
 * reloading. A circle tap only refills the sub-circle list and leaves the popup open for the
 * second choice.
 */
package com.zenronix.ylsh.activity.menu;

import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;
import com.zenronix.ylsh.bean.entity.CircleVo;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final NewGroupBuyingClassifyActivity activity;
	private final View filterView;

	FilterItemClickListener(NewGroupBuyingClassifyActivity activity, View filterView) {
		this.activity = activity;
		this.filterView = filterView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (filterView.getId()) {
		// 分类
		case R.id.category_text: {
			activity.categoryText.setText(activity.categoryNames.get(position));
			activity.titleView.setText(activity.categoryNames.get(position));
			activity.categoryIndex = position;
			// A new adapter is built with the selected index, so the chosen row is drawn as
			// selected.
			activity.primaryList.setAdapter(new CategoryAdapter(activity.appContext, activity.categoryNames, activity.categoryIndex));
			activity.popupWindow.dismiss();
			activity.refreshMerchants();
		}
			break;
		// 商圈
		case R.id.circle_text: {
			activity.circleIndex = position;
			activity.primaryList.setAdapter(new CategoryAdapter(activity.appContext, activity.circleNames, activity.circleIndex));
			activity.subCircleNames.clear();
			// Row 0 is the "all" entry, so row n maps to circles[n - 1]; for example row 2 lists
			// the sub-circles of circles.get(1).
			if (position == 0) {
				activity.subCircleNames.add("全部商圈");
			} else {
				for (CircleVo vo : activity.circles.get(position - 1).getCircleVos()) {
					activity.subCircleNames.add(vo.getName());
				}
			}
			// The adapter receives the current subCircleIndex, which is kept from the last
			// dropdown choice.
			activity.secondaryList.setAdapter(new CategoryAdapter(activity.appContext, activity.subCircleNames, activity.subCircleIndex));
		}

			break;

		default:
			break;
		}
	}
}
