/*
 * Opens the image gallery screen for the current goods item, passing its group images and its name
 * as extras.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.view.View;

class GroupImagesClickListener implements View.OnClickListener {
	final GoodsInfoActivity activity;

	GroupImagesClickListener(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}

	@Override
	public void onClick(View v) {
		// 打开图集页面
		Intent toGroupImageIntent = new Intent(activity,
				GroupImagesActivity.class);
		// Needs activity.goodVo to be set, because both extras are read from it.
		toGroupImageIntent.putExtra("groupImages",
				activity.goodVo.getGroupImages());
		toGroupImageIntent.putExtra("goodName", activity.goodVo.getGdName());
		activity.startActivity(toGroupImageIntent);
	}
}
