/*
 * Turns location messages into merchant list loads on StoreActivity. Message 1 loads merchants
 * near the stored longitude and latitude with an empty keyword, and message 2 runs the same load
 * with the trimmed search box text as the keyword. Any other what value is ignored.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class LocationHandler extends Handler {

    final StoreActivity storeActivity;

    LocationHandler(StoreActivity storeActivity) {
        this.storeActivity = storeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1://经纬度和城市
                Log.i("位置", "我的位置------" + storeActivity.city);
                Log.i("位置", "经纬度------" + String.valueOf(storeActivity.longitude) + ":" + String.valueOf(storeActivity.latitude));
                // The coordinates are read from the activity's fields when the message is handled,
                // so those fields must be set before the message is sent. They are passed to
                // loadMerchants as strings.
                storeActivity.loadMerchants(
                        "" + String.valueOf(storeActivity.longitude),
                        "" + String.valueOf(storeActivity.latitude), "");
                break;
            case 2:
                storeActivity.loadMerchants(
                        "" + String.valueOf(storeActivity.longitude),
                        "" + String.valueOf(storeActivity.latitude), storeActivity.searchInput.getText().toString().trim());
                break;
        }
    }
}
