/*
 * Handles the reply to the add request from AddCollectionOrgActivity.addMerchant. It first
 * dismisses the progress dialog, then shows a network toast on an error or a null response, or the
 * server message on a non-200 status. On status 200 it returns the added merchant to the caller
 * and closes the screen.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class AddMerchantCallback  implements ResultCallback<JsonResults<List<SysMerchantVo>>> {

    final AddCollectionOrgActivity activity;
    /**
     * Index into activity.merchants of the merchant being added, fixed when the request is sent.
     */
    private final int position;

    AddMerchantCallback(AddCollectionOrgActivity activityIn, int pos) {
        activity = activityIn;
        position = pos;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<SysMerchantVo>>> requestTask, JsonResults<List<SysMerchantVo>> response, Exception error) {
        MyProgressDialog.dismiss();
        if (error != null) {
            Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
            error.printStackTrace();

        } else if (response == null) {
            Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();

        } else if (response.getStatus() == 200) {
            // 数据加载成功
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The merchant is looked up by the stored position, so activity.merchants must still
            // hold the same rows as when the add was confirmed.
            bundle.putSerializable("EnterpriseBillInstance", activity.merchants.get(position));
            intent.putExtras(bundle);
            // Result code 1000 and the key EnterpriseBillInstance are what EnterpriseBillActivity
            // checks under request code 1 before it appends the bill.
            activity.setResult(1000, intent);
            activity.finish();

        } else {
            Toast.makeText(activity.appContext, response.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }
}
