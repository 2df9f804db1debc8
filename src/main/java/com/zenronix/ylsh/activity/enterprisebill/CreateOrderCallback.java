/*
 * Handles the reply to BillInfoActivity.createOrder. It always dismisses the progress dialog
 * first, then toasts on an error, a null response or a non-200 status. On status 200 it stores the
 * order number and starts payment with the order's qn.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class CreateOrderCallback implements ResultCallback<JsonResults<SysOrderVo>> {

    final BillInfoActivity activity;

    CreateOrderCallback(BillInfoActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onResult(RequestTask<JsonResults<SysOrderVo>> requestTask, JsonResults<SysOrderVo> response, Exception error) {
        MyProgressDialog.dismiss();
        if (error != null) {
            activity.showShortToast("网络异常！请检查网络设置！");
            error.printStackTrace();

        } else if (response == null) {
            activity.showShortToast("网络异常！请检查网络设置！");

        } else if (response.getStatus() == 200) {
            // 数据加载成功
            SysOrderVo order = response.getRows();
            // orderNo is stored before payment starts because onActivityResult reads it once the
            // payment result comes back.
            activity.orderNo = order.getOrderNo();
            activity.showToast(order.getQn());
        } else {
            activity.showShortToast(response.getMessage());
        }
    }
}
