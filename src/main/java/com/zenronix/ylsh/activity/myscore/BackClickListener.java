/*
 * Closes the score screen by finishing the activity it holds when the command bar's back view is
 * tapped.
 */
package com.zenronix.ylsh.activity.myscore;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MyScoreActivity activity;

	BackClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
