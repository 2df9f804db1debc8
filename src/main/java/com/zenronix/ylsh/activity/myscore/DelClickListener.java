/*
 * Handles a tap on a score row's delete button. It shows a long toast with the row's position and
 * item, then removes that item from the activity's adapter.
 */
package com.zenronix.ylsh.activity.myscore;

import android.widget.Toast;

import com.zenronix.ylsh.widget.MySrcollListView;

class DelClickListener implements MySrcollListView.DelButtonClickListener {
	final MyScoreActivity activity;

	DelClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void clickHappend(int position) {
		// The item is read before removeItem so that the toast names the row being deleted. The
		// duration 1 is Toast.LENGTH_LONG.
		Toast.makeText(this.activity,
				new StringBuilder(String.valueOf(position)).append(" : ")
						.append(this.activity.adapter.getItem(position))
						.toString(), 1).show();
		this.activity.adapter.removeItem(position);
	}
}
