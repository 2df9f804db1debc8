/*
 * Bridges the list's pull gestures to paging: each gesture stamps the current date and time on its
 * own loading indicator, records the pull direction in refreshMode and asks the activity to load,
 * so loadDeals can reset or advance the page.
 */
package com.zenronix.ylsh.activity.deal;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉上拉监听
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final GoodDealActivity activity;

    RefreshListener(GoodDealActivity goodDealActivity){
      this.activity = goodDealActivity;
    }

    //下拉刷新
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
      String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(),
              DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
      // (true, false) selects only the top loading layout, so the pull-up footer keeps its own
      // time label.
      refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
      // Must be set before loadDeals, which reads it to reset page to 1.
      activity.refreshMode = "PullDown";
      activity.loadDeals();
    }
    //上拉加载
    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
      String label = DateUtils.formatDateTime(activity.selfActivity, System.currentTimeMillis(),
              DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
      refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
      activity.refreshMode = "PullUp";
      activity.loadDeals();
    }
}
