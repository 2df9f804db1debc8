/*
 * Handles the button inside a merchant's map info window. It opens MyAlertDialog for that
 * merchant's index with request code 7, then hides the info window.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.view.View;

import com.zenronix.ylsh.widget.MyAlertDialog;

class MarkerInfoClickListener implements View.OnClickListener
{
    /**
     * Index into the activity's markers and merchants lists, fixed when the info window is built.
     */
    private final int position;
    /**
     * 持有外部类的对象引用
     */
    final MerchantMarkerClickListener owner;

    MarkerInfoClickListener(MerchantMarkerClickListener owner, int count)
    {
        this.owner = owner;
        position = count;
    }

    @SuppressWarnings("static-access")
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(owner.activity.appContext,
                MyAlertDialog.class);
        intent.putExtra("key",
                "SearchStoreActivity");
        intent.putExtra("position",
                position);
        // Same extras and request code as the list item listener, so both paths land in the same
        // result handling.
        owner.activity.startActivityForResult(intent, 7);

        owner.activity.baiduMap.hideInfoWindow();
    }
}
