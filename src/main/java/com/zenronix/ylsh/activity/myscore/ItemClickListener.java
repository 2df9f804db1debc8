/*
 * Shows a long toast when a score row is tapped. The text is the tapped position, " : " and the
 * adapter's item at that position, so position 2 gives "2 : " followed by the item's string form.
 */
package com.zenronix.ylsh.activity.myscore;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final MyScoreActivity activity;

	ItemClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Toast.makeText(this.activity,
				new StringBuilder(String.valueOf(position)).append(" : ")
						.append(this.activity.adapter.getItem(position))
						.toString(), 1).show();
	}
}
