package com.zenronix.ylsh.activity.myscore;

import android.view.View;

/**
 * Closes the score screen without starting another one.
 */
class BackClickListener implements View.OnClickListener {
	final MyScoreActivity activity;

	BackClickListener(MyScoreActivity paramMyCouponActivity) {
		this.activity = paramMyCouponActivity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
