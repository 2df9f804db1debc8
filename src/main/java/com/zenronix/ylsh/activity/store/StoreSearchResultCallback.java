/*
 * Handles each page of store search results for StoreSearchActivity. On failure it rolls pageIndex
 * back. On an exception it clears the merchants, resets pageIndex to 1 and shows the network-check
 * view. On a null result it keeps what is loaded, and on status 200 it replaces or appends the
 * merchants. Every path ends the pull-to-refresh and dismisses the progress dialog. The empty view
 * shows whenever the merchant list ends up empty, except after an exception, which hides it.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class StoreSearchResultCallback implements
        ResultCallback<JsonResults<List<MerchantMobileVo>>> {
    final StoreSearchActivity activity;

    StoreSearchResultCallback(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(
            RequestTask<JsonResults<List<MerchantMobileVo>>> requestTask,
            JsonResults<List<MerchantMobileVo>> result, Exception e) {
        // A page that fails is given back, so the next pull-up asks for it again.
        if ((e != null || result == null || result.getStatus() != 200) && activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        if (e != null) {
            Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            activity.storeListView.onRefreshComplete();
            MyProgressDialog.dismiss();
            activity.emptyView.setVisibility(View.GONE);
            activity.checkNetView.show();
            activity.merchants.clear();
            // pageIndex is forced back to 1 after the rollback above, so the next load starts from
            // the first page.
            activity.pageIndex = 1;
            activity.refreshAdapter();
        } else if (result == null) {
            Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            activity.storeListView.onRefreshComplete();
            MyProgressDialog.dismiss();
            // A null result leaves loaded stores in place; the empty view appears only when none
            // are loaded.
            if (activity.merchants.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }
        } else {
            if (result.getStatus() == 200) {
                List<MerchantMobileVo> mms = result.getRows();
                // Page 1 replaces the list, and later pages append to it. In both cases the rows
                // are added before the adapter call. An empty later page means there is no more
                // data.
                if (activity.pageIndex == 1) {
                    activity.merchants.clear();
                    activity.merchants.addAll(mms);
                    activity.bindAdapter();
                } else {
                    if (mms.size() == 0) {
                        Toast.makeText(activity.appContext, "已经是最后一条数据", Toast.LENGTH_SHORT)
                                .show();
                    }
                    activity.merchants.addAll(mms);
                    activity.refreshAdapter();
                }
            } else {
                // A non-200 status keeps the list unchanged, and the empty-view check below still
                // runs.
                Toast.makeText(activity.appContext, result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
            // Example: a first page with zero rows clears merchants and shows the empty view,
            // while an empty later page keeps earlier stores and hides it.
            if (activity.merchants.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }
            MyProgressDialog.dismiss();
            activity.storeListView.onRefreshComplete();
        }
    }
}
