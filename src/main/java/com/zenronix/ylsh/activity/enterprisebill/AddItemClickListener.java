/*
 * Asks the user to confirm adding a tapped merchant by opening MyAlertDialog with the merchant's
 * name and list position. The answer returns to AddCollectionOrgActivity.onActivityResult under
 * request code 9, which reads the position back to pick the merchant.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.widget.MyAlertDialog;

class AddItemClickListener implements AdapterView.OnItemClickListener {
    final AddCollectionOrgActivity activity;

    AddItemClickListener(AddCollectionOrgActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.startActivityForResult(
                new Intent(activity, MyAlertDialog.class)
                        .putExtra("titleIsCancel", true)
                        .putExtra("msg", "添加收款机构:"+activity.merchants.get(i).getMercName()+"?")
                        .putExtra("cancel", true)
                        .putExtra("position",i), 9);
    }
}
