/*
 * Opens the add-organization screen for a result under request code 1 when the bill list's add
 * button is tapped.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.view.View;

class AddCollectionClickListener implements View.OnClickListener {

    final EnterpriseBillActivity activity;

    AddCollectionClickListener(EnterpriseBillActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddCollectionOrgActivity.class);
        // EnterpriseBillActivity.onActivityResult matches request code 1 and appends a bill only
        // when result code 1000 comes back.
        activity.startActivityForResult(intent, 1);
    }
}
