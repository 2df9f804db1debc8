/*
 * Opens GroupImagesActivity for the current goods, passing its group images and name as extras, so
 * goodVo must already be set on the activity when the click arrives.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.view.View;

class GroupImagesClickListener2 implements View.OnClickListener {

	final GoodsInfoActivity activity;
	
	GroupImagesClickListener2(GoodsInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GroupImagesActivity.class);
		intent.putExtra("groupImages", activity.goodVo.getGroupImages());
		intent.putExtra("goodName", activity.goodVo.getGdName());
		activity.startActivity(intent);
	}
	
}
