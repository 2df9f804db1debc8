/*
 * Keeps the goods item shown by ReferenceVosActivity in step with collect toggles made elsewhere.
 * On a "SysGoodVo" broadcast whose long "id" extra matches that item's id, it flips the item's
 * collect marker between null and the id as text.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class CollectBroadcastReceiver extends BroadcastReceiver {


    final ReferenceVosActivity referenceVosActivity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("SysGoodVo")) {
            // 0 is the default when the extra is absent, so such an intent only matches an item
            // whose id is 0.
            long goodsId = intent.getLongExtra("id", 0);
            Log.i("id", goodsId + "");
            if (referenceVosActivity.goodVo.getId() == goodsId) {
                // Toggle example: for id 42, null becomes "42" and any non-null value becomes
                // null.
                if (referenceVosActivity.goodVo.getCollect() == null) {
                    referenceVosActivity.goodVo.setCollect(goodsId + "");
                } else {
                    referenceVosActivity.goodVo.setCollect(null);
                }
            }

        }
    }


    CollectBroadcastReceiver(ReferenceVosActivity referenceVosActivity) {
        this.referenceVosActivity = referenceVosActivity;
    }
}
