/*
 * Opens MyAlertDialog for the merchant tapped in the new map screen's list, with the same key
 * extra and request code 7 as the info window button.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zenronix.ylsh.widget.MyAlertDialog;

/**
 * 选择商家,商家列表项选择监听器
 */
class NewMerchantListItemClickListener implements OnItemClickListener
{
    final NewChooseMerchantsMapActivity activity;

    NewMerchantListItemClickListener(NewChooseMerchantsMapActivity activity)
    {
        this.activity = activity;
    }

    @SuppressWarnings("static-access")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        Intent intent = new Intent(activity.appContext,
                MyAlertDialog.class);
        intent.putExtra("key",
                "SearchStoreActivity");
        // One is subtracted from the list position before it is sent, so position 3 goes out as
        // index 2. The marker button sends its index unshifted.
        intent.putExtra("position",
                position - 1);
        activity.startActivityForResult(intent, 7);

    }
}
