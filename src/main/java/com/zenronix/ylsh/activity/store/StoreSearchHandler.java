/*
 * Turns messages sent to StoreSearchActivity's handler into store loads, passing the activity's
 * current longitude and latitude as strings. Message 1 loads with an empty keyword, message 2 with
 * activity.searchKeyword, and other codes are ignored.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class StoreSearchHandler extends Handler {
    final StoreSearchActivity activity;

    StoreSearchHandler(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Log.i("位置", "我的位置------" + activity.circleId);
                Log.i("位置", "经纬度------" + activity.longitude + ":" + activity.latitude);
                // The coordinates are read when the message is handled, not when it was sent.
                activity.loadStores(activity.longitude + "",
                        activity.latitude + "", "");
                break;
            case 2:
                activity.loadStores(activity.longitude + "",
                        activity.latitude + "", activity.searchKeyword);
                break;
            default:
                break;

        }
    }

}
