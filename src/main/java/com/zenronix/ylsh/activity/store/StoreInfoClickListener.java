/*
 * Hands every click on its view to StoreInfoActivity.toggleFollow(), with no checks of its own.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

class StoreInfoClickListener implements View.OnClickListener {
    final StoreInfoActivity activity;

    StoreInfoClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFollow();
    }
}
