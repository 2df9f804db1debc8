/*
 * Maps the four fixed category rows to the classify screen. Rows 0 to 3 open it with the matching
 * category name in the "classify" extra, and any other row does nothing. Every intent targets the
 * same class with FLAG_ACTIVITY_NEW_TASK; only the extra differs.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupBuyingCategoryClickListener implements AdapterView.OnItemClickListener {
	final NewGroupBuyingActivity activity;

	GroupBuyingCategoryClickListener(NewGroupBuyingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cases follow the order of rows in the adapter, so reordering the tiles means
		// reordering these cases.
		switch (position) {
		// 美食类
		case 0: {
			Intent intent = new Intent(activity.appContext, NewGroupBuyingClassifyActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("classify", "美食");
			activity.startActivity(intent);
		}
			break;
		// 休闲娱乐类
		case 1: {
			Intent intent = new Intent(activity.appContext, NewGroupBuyingClassifyActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("classify", "休闲娱乐");
			activity.startActivity(intent);
		}
			break;
		// 电影
		case 2: {
			Intent intent = new Intent(activity.appContext, NewGroupBuyingClassifyActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("classify", "电影");
			activity.startActivity(intent);
		}
			break;
		// 酒店
		case 3: {
			Intent intent = new Intent(activity.appContext, NewGroupBuyingClassifyActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("classify", "酒店");
			activity.startActivity(intent);
		}
			break;

		default:
			break;
		}
	}
}
