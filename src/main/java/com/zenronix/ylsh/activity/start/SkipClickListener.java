/*
 * Handles the guide's action button. When its label is the back text set for a KEY launch it only
 * closes the guide. Otherwise it opens the main screen and finishes the guide.
 */
package com.zenronix.ylsh.activity.start;

import android.content.Intent;
import android.view.View;

import com.zenronix.ylsh.activity.main.MainActivity;

class SkipClickListener implements View.OnClickListener {
	final GuideActivity activity;

	SkipClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if ("返回".equals(this.activity.actionButton.getText())) {
			this.activity.finish();
			return;
		}
		
		Intent intent = new Intent(this.activity, MainActivity.class);
		
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
