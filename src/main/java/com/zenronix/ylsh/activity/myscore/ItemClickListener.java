package com.zenronix.ylsh.activity.myscore;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Only shows the tapped position and its item. It changes nothing.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final MyScoreActivity activity;

	ItemClickListener(MyScoreActivity paramMyCouponActivity) {
		this.activity = paramMyCouponActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// 1 is Toast.LENGTH_LONG.
		Toast.makeText(this.activity,
				new StringBuilder(String.valueOf(paramInt)).append(" : ")
						.append(this.activity.adapter.getItem(paramInt))
						.toString(), 1).show();
	}
}
