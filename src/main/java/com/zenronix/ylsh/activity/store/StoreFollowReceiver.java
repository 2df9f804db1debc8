/*
 * Listens for broadcasts with the action "MerchantMobileVo" and flips the followed flag of each
 * merchant in StoreSearchActivity.merchants whose mid equals the "id" extra. A null flag counts as
 * not followed, so it becomes true.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;

class StoreFollowReceiver extends BroadcastReceiver {
    final StoreSearchActivity activity;

    StoreFollowReceiver(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                "MerchantMobileVo")) {
            String id = intent.getStringExtra("id");
            Log.i("id", id + "");
            // Every match is toggled, so a mid listed twice flips in each entry; nothing here
            // refreshes the list's adapter.
            for (MerchantMobileVo merchantMobileVo : activity.merchants) {
                if (merchantMobileVo.getMid().equals(id)) {
                    if (Boolean.TRUE.equals(merchantMobileVo.getFollowed())) {
                        merchantMobileVo.setFollowed(false);
                    } else {
                        merchantMobileVo.setFollowed(true);
                    }
                }
            }
        }
    }
}
