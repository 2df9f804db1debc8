/*
 * Handles the final payment-result reply for ResultActivity. Any status other than 200 is treated
 * as still processing: a toast says a failed payment will be refunded automatically, MainActivity
 * is started and this activity finishes. Status 200 toasts success, copies state, bar code, user
 * info, charge index and remark from the single result onto the activity, and shows the payment
 * record. A failed request only toasts, leaving the activity open.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.Intent;

import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.PaymentRecordVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.ToastUtil;

class PaymentResultCallback implements ResultCallback<JsonResults<PaymentRecordVo>> {
    final ResultActivity activity;

    PaymentResultCallback(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<PaymentRecordVo>> task, JsonResults<PaymentRecordVo> results, Exception exception) {
        if ((exception == null) && (results != null)) {
            if (results.getStatus() != 200) {
                ToastUtil.showToast(this.activity, "订单处理中，如果缴费不成功，系统将自动退款").show();
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            } else if (results.getStatus() == 200) {
                ToastUtil.showToast(this.activity, "缴费成功！").show();
                this.activity.state = results.getResult().getState();
                this.activity.barCode = results.getResult().getBarCd();
                this.activity.userInfo = results.getResult().getUsrInfo();
                this.activity.chargeIndex = results.getResult().getChargeIdx();
                this.activity.billDesc = results.getResult().getRemark();
                this.activity.showPaymentRecord(this.activity.state, this.activity.barCode, this.activity.userInfo, this.activity.chargeIndex, this.activity.billDesc);
            }
        } else
            ToastUtil.showToast(this.activity, "查询失败,请检查您的网络！").show();
    }
}
