/*
 * Opens the goods-deal screen when the exchange button is tapped, then finishes the score screen
 * so that back from the deal screen does not return here.
 */
package com.zenronix.ylsh.activity.myscore;

import android.content.Intent;
import android.view.View;

import com.zenronix.ylsh.activity.deal.GoodDealActivity;

class ExchangeClickListener implements View.OnClickListener {
	
	final MyScoreActivity activity;

	ExchangeClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		Intent intent = new Intent(activity, GoodDealActivity.class);
		
		activity.startActivity(intent);
		activity.finish();
	}
}
