/*
 * Keeps the favourite state of listed goods in step with "SysGoodVo" broadcasts, flipping a flag
 * on each matching merchant's first good.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

class CollectReceiver extends BroadcastReceiver {

	final JXGoodsActivity activity;

	CollectReceiver(JXGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		 String action = intent.getAction();
		    if (action.equals("SysGoodVo")) {
		        // A missing "id" extra reads as 0.
		        long id = intent.getLongExtra("id", 0);
		        Log.i("id", id + "");
		        for (MerchantMobileVo merchantMobileVo : activity.merchants) {
		            // Only each merchant's first good is compared, so goods past index 0 are never
		            // toggled.
		            if (merchantMobileVo.getGoodVos().get(0).getId() == id) {
		                // Toggles the flag: null becomes the id as a string (for example 42 gives
		                // "42"), and any other value becomes null.
		                if (merchantMobileVo.getGoodVos().get(0).getCollect() == null) {
		                    merchantMobileVo.getGoodVos().get(0).setCollect(id + "");
		                } else {
		                    merchantMobileVo.getGoodVos().get(0).setCollect(null);
		                }
		            }
		        }
		    }
	}

}
