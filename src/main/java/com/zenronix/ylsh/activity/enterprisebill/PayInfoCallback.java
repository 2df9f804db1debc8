/*
 * Handles the reply to BillInfoActivity.queryPayInfo. It dismisses the progress dialog and toasts
 * on an error, a null response or a non-200 status. On status 200 it keeps the first row as
 * payImp, shows that row's money as the amount and sets the pay button from its updateFlag.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysPayImpVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

class PayInfoCallback implements ResultCallback<JsonResults<List<SysPayImpVo>>> {

    final BillInfoActivity activity;

    PayInfoCallback(BillInfoActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<SysPayImpVo>>> requestTask, JsonResults<List<SysPayImpVo>> response, Exception error) {
        MyProgressDialog.dismiss();
        if (error != null) {
            activity.showShortToast("网络异常！请检查网络设置！");
            error.printStackTrace();

        } else if (response == null) {
            activity.showShortToast("网络异常！请检查网络设置！");

        } else if (response.getStatus() == 200) {
            // 数据加载成功
            ArrayList<SysPayImpVo> payImps = (ArrayList<SysPayImpVo>) response.getRows();
            // With no rows, payImp stays unset and the amount text is left unchanged.
            if (payImps.size() > 0) {
                activity.payImp = payImps.get(0);
                activity.amountText.setText(activity.payImp.getMoney() + "元");

                // updateFlag 0 enables the pay button, and any other value disables it and shows
                // it as paid, in the same way payFlag does in bindMerchantInfo.
                if (payImps.get(0).getUpdateFlag() == 0) {
                    activity.payButton.setText("立刻缴费");
                    activity.payButton.setEnabled(true);
                } else {
                    activity.payButton.setText("已支付");
                    activity.payButton.setEnabled(false);
                }
            }
        } else {
            activity.showShortToast(response.getMessage());

        }
    }
}
