/*
 * Listens for the "MerchantMobileVo" broadcast action and sets the fragment's refreshPending flag.
 * It does not reload anything itself; the fragment reloads later in onActivityResult when it sees
 * the flag.
 */
package com.zenronix.ylsh.activity.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到收藏变更广播后标记需要重新加载
 */
class FollowUpdateReceiver extends BroadcastReceiver {
	final FollowedMerchantFragment outer;

	FollowUpdateReceiver(FollowedMerchantFragment followedMerchantFragment) {
		outer = followedMerchantFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("MerchantMobileVo")) {
			outer.refreshPending = true;
		}
	}
}
