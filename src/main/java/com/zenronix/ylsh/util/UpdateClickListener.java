/*
 * Positive-button handler for the forced-upgrade dialog. It posts code 10 so UpdateHandler shows
 * the background-update toast, then has UpdateManager build the notification and start the
 * download thread.
 */
package com.zenronix.ylsh.util;

import android.content.DialogInterface;

/**
 * 对话框确定按键的监听
 *
 */
class UpdateClickListener implements DialogInterface.OnClickListener {

    private final String url;
    final VersionChecker owner;

    UpdateClickListener(VersionChecker owner, String url) {
        this.owner=owner;
        this.url=url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.handler.sendEmptyMessage(10);
        UpdateManager.startDownload(url);
    }
}
