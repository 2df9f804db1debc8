/*
 * Handles a merchant search reply for NewChooseMerchantsMapActivity while a MyProgressDialog is
 * showing. It first ends the list's refresh state and dismisses the dialog, then shows a message
 * or replaces the merchants list and rebinds the adapter. Unlike NewMerchantsResultCallback, it
 * keeps no page counter.
 */
package com.zenronix.ylsh.activity.menu.pay;

import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class NewMerchantsProgressCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>>
{
    final NewChooseMerchantsMapActivity activity;

    NewMerchantsProgressCallback(NewChooseMerchantsMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> requestTask,
            JsonResults<List<MerchantMobileVo>> result, Exception e)
    {
        activity.listView.onRefreshComplete();
        MyProgressDialog.dismiss();

        // An exception and a missing body both end in the same network toast.
        if (e == null && result != null)
        {
            if (result.getStatus() != 200)
                activity.showShortToast(result.getMessage());
            else
            {
                List<MerchantMobileVo> rows = result.getRows();
                // An empty result keeps the old merchants on screen; only a non-empty one replaces
                // them.
                if (rows.size() == 0)
                {
                    activity.showShortToast("没有相关商家信息！");
                }
                else
                {
                    activity.merchants.clear();
                    activity.merchants.addAll(rows);
                    activity.bindAdapter();
                }
            }
        }
        else
        {
            activity.showShortToast("网络异常！请检查网络设置！");
        }
    }
}
