/*
 * Takes a location fix, stores it on the goods screen as float coordinates, and sends message 1 to
 * the screen's handler so that the follow-up work runs there.
 */
package com.zenronix.ylsh.activity.store;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/* ==========监听器========== */
public class JXGoodsLocationListener implements BDLocationListener {
    final JXGoodsActivity activity;

    public JXGoodsLocationListener(JXGoodsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Going through a string and then parseFloat narrows the double to float precision, so
        // 30.123456789 becomes about 30.123457.
        activity.latitude = Float.parseFloat(new StringBuilder().append(location
                .getLatitude()).toString());
        activity.longitude = Float.parseFloat(new StringBuilder().append(location
                .getLongitude()).toString());
        // Both coordinates are written before the message is sent, so the handler sees the new
        // pair.
        activity.handler.sendEmptyMessage(1);
    }
}
