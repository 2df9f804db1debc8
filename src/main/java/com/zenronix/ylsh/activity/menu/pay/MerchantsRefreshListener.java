/*
 * Drives pull-to-refresh on the merchant list. Each gesture stamps the current date and time on
 * the header or footer label, records the direction in activity.refreshMode, and asks the location
 * client for a new fix. The list is not reloaded here. The reload follows the location reply,
 * since MerchantsLocationListener calls loadMerchants for each fix.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class MerchantsRefreshListener implements OnRefreshListener2<ListView>
{
    final ChooseMerchantsMapActivity activity;

    MerchantsRefreshListener(ChooseMerchantsMapActivity activity)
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
        // Set before the location request, so the mode is already in place when the fix leads to a
        // load.
        activity.refreshMode = "PullDown";
        activity.locationClient.requestLocation();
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
        activity.locationClient.requestLocation();
    }
}
