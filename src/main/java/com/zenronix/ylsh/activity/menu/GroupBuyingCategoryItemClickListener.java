/*
 * Handles taps in the group-buying search popup and branches on the header view passed at
 * construction. For the category header it shows the chosen name, stores its index, rebuilds the
 * list so that row is highlighted, closes the popup and reloads through refresh. For the
 * business-circle header it stores the circle index and refills the second list with that circle's
 * sub-circles, leaving the popup open so a sub-circle can be picked.
 */
package com.zenronix.ylsh.activity.menu;

import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;
import com.zenronix.ylsh.bean.entity.CircleVo;

class GroupBuyingCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyingClassifySearchActivity activity;

	private final View view;

	GroupBuyingCategoryItemClickListener(GroupBuyingClassifySearchActivity groupBuyingClassifySearchActivity,
			final View view) {
		activity = groupBuyingClassifySearchActivity;
		this.view = view;
	}

	/**
	 * The branch is chosen by the header the popup was opened from, not by the view that was
	 * tapped.
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		switch (this.view.getId()) {
		case R.id.tv_category:
			activity.categoryText.setText(activity.categoryNames.get(position));
			activity.categoryIndex = position;
			// A new adapter is built so the index just stored is drawn as selected; categoryList
			// serves both headers.
			activity.categoryList.setAdapter(new CategoryAdapter(activity.appContext, activity.categoryNames, activity.categoryIndex));
			activity.popupWindow.dismiss();
			activity.refresh();
			break;
		case R.id.tv_business_circle:
			activity.circleIndex = position;
			activity.categoryList.setAdapter(new CategoryAdapter(activity.appContext, activity.circleNames, activity.circleIndex));
			activity.subCircleNames.clear();

			// Row 0 has no entry in businessCircles, so it gets a single placeholder; row n reads
			// businessCircles.get(n - 1), e.g. row 3 lists the third circle's sub-circles.
			if (position == 0) {
				activity.subCircleNames.add("全部商圈");
			} else {
				for (CircleVo circleVo : activity.businessCircles.get(position - 1).getCircleVos()) {
					activity.subCircleNames.add(circleVo.getName());
				}
			}
			activity.circleList.setAdapter(new CategoryAdapter(activity.appContext, activity.subCircleNames, activity.subCircleIndex));
			break;
		default:
			break;
		}
	}
}
