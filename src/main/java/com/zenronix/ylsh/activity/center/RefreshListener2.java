/*
 * Handles pull gestures on the followed-merchants list. Each direction stamps the current date and
 * time on its loading layout, and only a pull-down triggers
 * FollowedMerchantFragment.reloadMerchants.
 */
package com.zenronix.ylsh.activity.center;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RefreshListener2 implements OnRefreshListener2<ListView> {
	final FollowedMerchantFragment outer;
	RefreshListener2(FollowedMerchantFragment followedMerchantFragment) {
		outer = followedMerchantFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(outer.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
				"最后更新时间:" + label);
		outer.reloadMerchants();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(outer.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
				"最后加载时间:" + label);
	}
}
