/*
 * Opens the password-reset screen in card mode when a row of the bound-card list is tapped.
 * Position and id are ignored, so every row leads to the same screen with the list activity's
 * phone.
 */
package com.zenronix.ylsh.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BindCardItemListener implements AdapterView.OnItemClickListener {

	final BindCardListActivity activity;

	BindCardItemListener(BindCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, RestPassWordActivity.class);
		intent.putExtra("fromOptions", "card");
		intent.putExtra("phone", activity.phone);
		activity.startActivityForResult(intent, 9);
	}

}
