/*
 * Asks the user to confirm deleting a bill by opening MyAlertDialog with the bill's name and
 * index. The answer returns to EnterpriseBillActivity under request code 3. A long press reuses
 * the click handler.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.widget.MyAlertDialog;

class DeleteItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    final EnterpriseBillActivity activity;

    DeleteItemClickListener(EnterpriseBillActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // List positions run one ahead of bills indexes, so i - 1 is used: the first bill, at i =
        // 1, maps to bills index 0, and that index is what travels through the dialog.
        activity.startActivityForResult(
                new Intent(activity, MyAlertDialog.class)
                        .putExtra("titleIsCancel", true)
                        .putExtra("msg", "删除我的账单:"+activity.bills.get(i-1).getMercName()+"?")
                        .putExtra("cancel", true)
                        .putExtra("position",i-1)
                ,3);
    }

    /** A long press on a bill asks to delete it. */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        onItemClick(adapterView, view, i, l);
        // Returning true consumes the long press, so no item click is delivered after it.
        return true;
    }
}
