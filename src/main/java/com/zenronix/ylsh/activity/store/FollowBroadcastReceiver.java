/*
 * Keeps StoreActivity's merchant list in step with follow toggles made elsewhere. On a
 * "MerchantMobileVo" broadcast, it flips the followed flag of each merchant whose mid equals the
 * string "id" extra.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;

class FollowBroadcastReceiver extends BroadcastReceiver {


    final StoreActivity storeActivity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("MerchantMobileVo")) {
            String merchantId = intent.getStringExtra("id");
            Log.i("id", merchantId + "");
            // The loop does not stop at the first match, so every merchant sharing that mid is
            // toggled.
            for (MerchantMobileVo merchantMobileVo : storeActivity.merchants) {
                if (merchantMobileVo.getMid().equals(merchantId)) {
                    if (merchantMobileVo.getFollowed()) {
                        merchantMobileVo.setFollowed(false);
                    } else {
                        merchantMobileVo.setFollowed(true);
                    }

                }
            }
        }
    }


    FollowBroadcastReceiver(StoreActivity storeActivity) {
        this.storeActivity = storeActivity;
    }


}
