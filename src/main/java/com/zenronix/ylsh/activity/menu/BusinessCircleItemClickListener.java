/*
 * Serves the shared popup list of the classify screen and acts according to which anchor view
 * opened it. A category pick updates both labels, closes the popup and reloads merchants. A
 * business-circle pick only refills the sub-circle list.
 */
package com.zenronix.ylsh.activity.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;
import com.zenronix.ylsh.bean.entity.CircleVo;

//分类和商圈选项
class BusinessCircleItemClickListener implements OnItemClickListener {
	final GroupBuyingClassifyActivity activity;

	private final View anchorView;

	BusinessCircleItemClickListener(GroupBuyingClassifyActivity activity, View anchorView) {
		this.activity = activity;
		this.anchorView = anchorView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (anchorView.getId()) {
		// 分类
		case R.id.text1:
			activity.categoryText.setText(activity.categoryNames.get(position));
			activity.titleText.setText(activity.categoryNames.get(position));
			// The list's adapter is rebuilt so that the chosen row shows as selected.
			activity.selectedCategory = position;
			// 分类选择被改变,改变刷新商家
			activity.categoryList.setAdapter(new CategoryAdapter(activity.appContext, activity.categoryNames, activity.selectedCategory));
			activity.popup.dismiss();
			activity.reloadData();
			break;
		// 商圈
		case R.id.circle1:
			activity.selectedCircle = position;
			activity.categoryList.setAdapter(new CategoryAdapter(activity.appContext, activity.circleNames, activity.selectedCircle));
			activity.subCircleNames.clear();
			// Row 0 stands for all circles, so the circle data list is offset by one: row 3 reads
			// circles.get(2).
			if (position == 0)
				activity.subCircleNames.add("全部商圈");
			else
				for (CircleVo circleVo : activity.circles.get(position - 1).getCircleVos())
					activity.subCircleNames.add(circleVo.getName());
			// This branch neither dismisses the popup nor reloads data.
			activity.subCircleList.setAdapter(new CategoryAdapter(activity.appContext, activity.subCircleNames, activity.selectedSubCircle));
			break;
		}
	}
}
