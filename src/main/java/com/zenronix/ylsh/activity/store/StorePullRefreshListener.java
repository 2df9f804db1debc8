/*
 * Connects the pull-to-refresh merchant list on StoreActivity to a new location request. Both
 * directions stamp the time on their loading layout, store the direction in sortType, clear
 * hideCategory and call requestLocation on locationClient. No merchant load is started directly
 * here.
 */
package com.zenronix.ylsh.activity.store;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class StorePullRefreshListener implements OnRefreshListener2<ListView> {
    final StoreActivity storeActivity;

    StorePullRefreshListener(StoreActivity storeActivity) {
        this.storeActivity = storeActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(storeActivity.selfActivity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
        storeActivity.sortType = "PullDown";
        storeActivity.hideCategory = false;
        // sortType and hideCategory are set before the request, so code that reacts to the new
        // location sees this pull's direction.
        storeActivity.locationClient.requestLocation();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(storeActivity.selfActivity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
        storeActivity.sortType = "PullUp";
        storeActivity.hideCategory = false;
        storeActivity.locationClient.requestLocation();
    }
}
