/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the stored activity is
 * not used.
 */
package com.zenronix.ylsh.activity.center;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final MyAddressListActivity activity;

	DismissDialogListener(MyAddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
