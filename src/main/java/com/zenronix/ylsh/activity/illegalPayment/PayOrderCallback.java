/*
 * Receives the pay-order reply for ResultActivity and starts payment. The progress dialog is
 * dismissed first on every path. On status 200 the order number is saved on the activity and the
 * reply's tn is handed to PayLauncher.launch. Other statuses toast the server message, and a
 * failed request toasts a network hint.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.PayUserBillVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.pay.PayLauncher;
import com.zenronix.ylsh.util.ToastUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

class PayOrderCallback implements ResultCallback<JsonResults<PayUserBillVo>> {
    final ResultActivity activity;

    PayOrderCallback(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<PayUserBillVo>> task, JsonResults<PayUserBillVo> results, Exception exception) {
        MyProgressDialog.dismiss();
        if ((exception == null) && (results != null)) {
            if (results.getStatus() != 200)
                ToastUtil.showToast(this.activity, results.getMessage()).show();
            else {
                String str = results.getResult().getTn();
                this.activity.orderNo = results.getResult().getOrderNo();
                PayLauncher.launch(this.activity, str);
            }
        } else
            ToastUtil.showToast(this.activity, "查询失败,请检查网络设置！").show();
    }
}
