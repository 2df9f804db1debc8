/*
 * Applies the reply to a merchant page request to state shared with the activity: the page
 * counter, the merchants list and the pull-to-refresh list. Page 1 replaces the list and rebinds
 * the adapter, while later pages append rows and refresh. Every failure path shows a toast and
 * leaves the list view out of its refreshing state.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class MerchantsResultCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>>
{
    final ChooseMerchantsMapActivity activity;

    MerchantsResultCallback(ChooseMerchantsMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> requestTask,
            JsonResults<List<MerchantMobileVo>> result, Exception e)
    {
        // A page that fails is given back, so the next pull-up asks for it again.
        if ((e != null || result == null || result.getStatus() != 200) && activity.page > 1)
        {
            // Example: a pull-up for page 3 fails, so page goes back to 2. On an exception, the
            // branch below then resets it to 1 anyway.
            activity.page--;
        }
        // Runs before any branch, so the refresh indicator stops on success and on every error.
        activity.listView.onRefreshComplete();
        //...网络无异常
        if (e == null)
        {
            // No exception but no body: only a toast is shown. The merchants list is untouched,
            // and page has already been stepped back above.
            if (result == null)
                Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
                        Toast.LENGTH_SHORT).show();
            else
            {
                if (result.getStatus() != 200)
                    Toast.makeText(activity.appContext, result.getMessage(),
                            Toast.LENGTH_SHORT).show();
                else
                {
                    List<MerchantMobileVo> rows = result.getRows();
                    // Page 1 means the rows replace the whole list, and bindAdapter rebuilds the
                    // adapter around it.
                    if (activity.page == 1)
                    {
                        activity.merchants.clear();
                        activity.merchants.addAll(rows);
                        activity.bindAdapter();
                    }
                    else
                    {
                        // An empty later page does not step page back; only the toast tells the
                        // user the end was reached.
                        if (rows.size() == 0)
                            Toast.makeText(activity.appContext,
                                    "没有更多的数据了",
                                    Toast.LENGTH_SHORT).show();
                        else
                        {
                            activity.merchants.addAll(rows);
                            activity.refreshList();
                        }
                    }
                }
            }
        }
        //...网络出现异常
        else
        {
            Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            // After an exception the list is cleared and paging restarts at page 1. The adapter
            // is told, so the list view does not keep the old rows.
            activity.merchants.clear();
            activity.page = 1;
            activity.refreshList();
        }
    }
}
