/*
 * Positive-button handler for the optional upgrade dialog. Like the forced-dialog handler, it
 * posts toast code 10 and then starts the download through UpdateManager.
 */
package com.zenronix.ylsh.util;

import android.content.DialogInterface;

class UpdateNowClickListener implements DialogInterface.OnClickListener {
    final VersionChecker owner;
    private final String url;

    UpdateNowClickListener(VersionChecker owner, String url) {
        this.owner=owner;
        this.url=url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.handler.sendEmptyMessage(10);
        UpdateManager.startDownload(url);
    }
}
