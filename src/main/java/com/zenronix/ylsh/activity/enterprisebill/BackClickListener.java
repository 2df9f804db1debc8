/*
 * Finishes the add-organization screen without setting a result, so the bill list appends nothing.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AddCollectionOrgActivity activity;

    BackClickListener(AddCollectionOrgActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
