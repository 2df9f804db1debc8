/*
 * Opens the classify screen for the grid cell tapped on the group-buying screen and passes the
 * category name as the "classify" extra. Positions 0 to 3 map to food, leisure and entertainment,
 * movies and hotels, and any other position does nothing.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ClassifyItemClickListener implements OnItemClickListener {
	final GroupBuyingActivity activity;
	
	ClassifyItemClickListener(GroupBuyingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		// The cases differ only in the label put under the "classify" extra.
		case 0:
			Intent i = new Intent(activity.appContext, GroupBuyingClassifyActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("classify", "美食");
			activity.startActivity(i);
			break;
		case 1:
			Intent i2 = new Intent(activity.appContext, GroupBuyingClassifyActivity.class);
			i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i2.putExtra("classify", "休闲娱乐");
			activity.startActivity(i2);
			break;
		case 2:
			Intent i4 = new Intent(activity.appContext, GroupBuyingClassifyActivity.class);
			i4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i4.putExtra("classify", "电影");
			activity.startActivity(i4);
			break;
		case 3:
			Intent i3 = new Intent(activity.appContext, GroupBuyingClassifyActivity.class);
			i3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i3.putExtra("classify", "酒店");
			activity.startActivity(i3);
			break;
		}
	}
}
