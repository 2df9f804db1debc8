/*
 * Handles the payment-calculation reply for ConfirmOrderActivity, and dismisses the progress
 * dialog first, on every path. Status 200 passes the tn of the first returned row to PayLauncher,
 * status 401 asks the user to log in again and opens the login flow, and other statuses show the
 * server message. Exceptions and null results show a network-error toast.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.pay.PayLauncher;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class ConfirmOrderPayCallback implements ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {
    final ConfirmOrderActivity confirmOrderActivity;

    ConfirmOrderPayCallback(ConfirmOrderActivity confirmOrderActivity) {
        this.confirmOrderActivity = confirmOrderActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<SysOrderPayCalcVo>>> task,
            JsonResults<List<SysOrderPayCalcVo>> result, Exception exception) {
        MyProgressDialog.dismiss();
        if (exception != null) {
            Toast.makeText(confirmOrderActivity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        } else if (result == null) {
            Toast.makeText(confirmOrderActivity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
        } else {

            if (result.getStatus() == 200) {
                // Only row 0 is read. Status 200 must come with at least one row, because get(0)
                // on an empty list throws IndexOutOfBoundsException.
                PayLauncher.launch(confirmOrderActivity.selfActivity, result.getRows().get(0)
                        .getTn());

            } else if (result.getStatus() == 401) {
                Toast.makeText(confirmOrderActivity, "请重新登录", Toast.LENGTH_SHORT).show();
                // The arguments are handed to DensityUtil.toLogin unchanged, and the user is sent
                // to log in.
                DensityUtil.toLogin(confirmOrderActivity, 5,
                        "RESULT_OK_KEY");
            } else {
                Toast.makeText(confirmOrderActivity, result.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
