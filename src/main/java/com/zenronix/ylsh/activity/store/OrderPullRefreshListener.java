/*
 * Connects the pull-to-refresh list on OrderActivity to its data loading. Each direction stamps
 * the current date and time on its own loading layout (pull-down on the header, pull-up on the
 * footer). It then records the direction in refreshMode and calls initData.
 */
package com.zenronix.ylsh.activity.store;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class OrderPullRefreshListener implements OnRefreshListener2<ListView> {
    final OrderActivity orderActivity;

    OrderPullRefreshListener(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The date and time follow the device locale, and FORMAT_ABBREV_ALL keeps the label short.
        String label = DateUtils.formatDateTime(orderActivity.selfActivity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("最后更新时间:" + label);
        // refreshMode is set before initData runs, so that call sees which direction was
        // pulled.
        orderActivity.refreshMode = "PullDown";
        orderActivity.initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(orderActivity.selfActivity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // The (false, true) proxy targets only the footer layout, so the header's pull-down label
        // is left as it was.
        refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("最后加载时间:" + label);
        orderActivity.refreshMode = "PullUp";
        orderActivity.initData();
    }
}
