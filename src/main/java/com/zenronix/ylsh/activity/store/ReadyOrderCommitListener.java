/*
 * Forwards every tap to ReadyOrderActivity.commit; no checks happen here.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

class ReadyOrderCommitListener implements View.OnClickListener {
    final ReadyOrderActivity readyOrderActivity;

    ReadyOrderCommitListener(ReadyOrderActivity readyOrderActivity) {
        this.readyOrderActivity = readyOrderActivity;
    }

    @Override
    public void onClick(View v) {
        readyOrderActivity.commit();
    }
}
