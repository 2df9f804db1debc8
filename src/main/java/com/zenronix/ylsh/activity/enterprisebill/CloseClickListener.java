/*
 * Finishes the enterprise bill list when its back button is tapped.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final EnterpriseBillActivity activity;

    CloseClickListener(EnterpriseBillActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
