/*
 * Dialog click handler that asks the owning address list activity to delete the address at the
 * position captured when the handler was built.
 */
package com.zenronix.ylsh.activity.center;

import android.content.DialogInterface;

class DeleteAddressListener implements DialogInterface.OnClickListener {
	final MyAddressListActivity activity;
	private final int position;

	DeleteAddressListener(MyAddressListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteAddress(position);
	}
}
