/*
 * Pull-to-refresh for the store search list. Each direction stamps the time on its header or
 * footer label, sets activity.refreshMode to PullDown or PullUp, and reruns search with the
 * trimmed text of the search box. Unlike the merchant map lists, it calls search directly instead
 * of waiting for a location fix.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SearchStoreRefreshListener implements
        OnRefreshListener2<ListView>
{
    final SearchStoreActivity activity;

    SearchStoreRefreshListener(SearchStoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView)
    {
        String label = DateUtils.formatDateTime(
                activity.selfActivity,
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                "最后更新时间:" + label);
        activity.refreshMode = "PullDown";
        // There is no empty-keyword check here, unlike the editor action; the trimmed text is
        // passed even when the box is blank.
        activity.search(activity.searchEdit.getText().toString().trim());        
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView)
    {
        String label = DateUtils.formatDateTime(
                activity.selfActivity,
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(
                "最后加载时间:" + label);
        activity.refreshMode = "PullUp";
        // Only refreshMode differs from the pull-down path; the same keyword is searched again.
        activity.search(activity.searchEdit.getText().toString().trim());
    }
}
