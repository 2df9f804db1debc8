/*
 * Handles pull gestures on the collection list. Each direction stamps the current date and time on
 * its loading header, and only a pull from the start reloads the favorites.
 */
package com.zenronix.ylsh.activity.center;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final CollectionFragment outer;

	RefreshListener(CollectionFragment collectionFragment) {
		outer = collectionFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// pull down to update
		String label = DateUtils.formatDateTime(outer.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// The flags (true, false) select only the header layout at the start of the list.
		refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
				"最后更新时间:" + label);
		// GoodsListCallback calls onRefreshComplete to stop this refresh once the reply arrives.
		outer.loadFavorites();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(outer.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// initViews sets the list to PULL_FROM_START, so this end-pull handler only updates its
		// label and loads nothing.
		refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
				"最后加载时间:" + label);
	}
}
