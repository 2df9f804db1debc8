/*
 * Applies one page of merchant results to StoreActivity's list. pageNumber, owned by the activity,
 * decides whether a successful reply replaces the list (page 1) or extends it. Each reply ends the
 * pull-to-refresh state and dismisses the progress dialog, then chooses between the empty view,
 * the network-check view and the list.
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

class MerchantListCallback implements
        ResultCallback<JsonResults<List<MerchantMobileVo>>> {
    final StoreActivity storeActivity;

    MerchantListCallback(StoreActivity storeActivity) {
        this.storeActivity = storeActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> task,
            JsonResults<List<MerchantMobileVo>> result, Exception exception) {
        // A page that fails is given back, so the next pull-up asks for it again.
        if ((exception != null || result == null || result.getStatus() != 200) && storeActivity.pageNumber > 1) {
            storeActivity.pageNumber--;
        }
        // This runs before any branch, so the spinner and dialog close even when the reply is an
        // error.
        MyProgressDialog.dismiss();
        storeActivity.refreshListView.onRefreshComplete();
        if (exception != null) {
            Toast.makeText(storeActivity.appContext, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
            // On an exception the list is emptied and reset to page 1, which overrides the earlier
            // decrement. The network-check view is shown in place of the empty view.
            storeActivity.emptyView.setVisibility(View.GONE);
            storeActivity.checkNetView.show();
            storeActivity.merchants.clear();
            storeActivity.pageNumber = 1;
            storeActivity.notifyAdapterChanged();
        } else if (result == null) {
            Toast.makeText(storeActivity.appContext, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            // A null result keeps the current list and only shows the empty view.
            storeActivity.emptyView.setVisibility(View.VISIBLE);
        } else {
            if (result.getStatus() == 200) {

                List<MerchantMobileVo> merchants = result.getRows();
                // Page 1 rebinds the adapter to the refilled list, while later pages only notify
                // it. Example: pageNumber 3 with 0 rows shows the last-data toast and leaves the
                // list as it was.
                if (storeActivity.pageNumber == 1) {
                    storeActivity.merchants.clear();
                    storeActivity.merchants.addAll(merchants);
                    storeActivity.bindAdapter();
                } else {
                    if (merchants.size() == 0) {
                        Toast.makeText(storeActivity.appContext, "已经是最后一条数据",
                                Toast.LENGTH_SHORT).show();
                    }
                    storeActivity.merchants.addAll(merchants);
                    storeActivity.notifyAdapterChanged();
                }
            } else {
                Toast.makeText(storeActivity.appContext, result.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
            // This also runs for a non-200 status, so the empty view matches whatever list is
            // left.
            if (storeActivity.merchants.size() == 0) {
                storeActivity.emptyView.setVisibility(View.VISIBLE);
            } else {
                storeActivity.emptyView.setVisibility(View.GONE);
            }

        }
    }
}
