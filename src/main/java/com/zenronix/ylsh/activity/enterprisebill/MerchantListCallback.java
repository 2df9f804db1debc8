/*
 * Handles the reply to AddCollectionOrgActivity.searchMerchant. It dismisses the progress dialog
 * and shows a network toast on an error or a null response, or the server message on a non-200
 * status. On status 200 it appends the returned rows to the activity's merchants. Every branch
 * ends in refreshList, so the list or the empty view always matches the outcome.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

class MerchantListCallback implements ResultCallback<JsonResults<List<SysMerchantVo>>> {
    final AddCollectionOrgActivity activity;

    MerchantListCallback(AddCollectionOrgActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<SysMerchantVo>>> requestTask, JsonResults<List<SysMerchantVo>> response, Exception error) {
        MyProgressDialog.dismiss();
        if (error != null) {
            Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
            error.printStackTrace();

            activity.refreshList();
        } else if (response == null) {
            Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();

            activity.refreshList();
        } else if (response.getStatus() == 200) {
            // 数据加载成功
            ArrayList<SysMerchantVo> newMerchants = (ArrayList<SysMerchantVo>) response.getRows();
            // addAll appends rather than replaces; searchMerchant has already cleared the list
            // before sending the request.
            activity.merchants.addAll(newMerchants);

            activity.refreshList();
        } else {
            Toast.makeText(activity.appContext, response.getMessage(), Toast.LENGTH_SHORT).show();

            activity.refreshList();
        }
    }
}
