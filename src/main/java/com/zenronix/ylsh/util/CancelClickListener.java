/*
 * Negative-button handler for the optional upgrade dialog: it only closes the dialog, so no
 * download starts.
 */
package com.zenronix.ylsh.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final VersionChecker owner;

    CancelClickListener(VersionChecker owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
