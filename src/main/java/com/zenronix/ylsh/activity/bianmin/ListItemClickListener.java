/*
 * Shows a long toast with the tapped row's position and the adapter item there, such as "3 : "
 * followed by that item's string form.
 */
package com.zenronix.ylsh.activity.bianmin;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final ConveniencePaymentActivity activity;

	ListItemClickListener(ConveniencePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Toast.makeText(activity,
				position + " : " + activity.adapter.getItem(position),
				Toast.LENGTH_LONG).show();
	}
}
