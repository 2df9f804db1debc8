/*
 * Handles the server reply after ReadyOrderActivity submits an order. On status 200 it passes the
 * chosen goods, the returned coupons, available points, order id, member flag and carry-out
 * checkbox state to ConfirmOrderActivity, then finishes the ready-order screen so that going back
 * skips it. Exceptions and null results show a network-error toast, and any other status shows the
 * server message. Each path dismisses the shared progress dialog.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

class ConfirmOrderCallback implements
        ResultCallback<JsonResults<List<OrderMessMobileVo>>> {
    final ReadyOrderActivity readyOrderActivity;

    ConfirmOrderCallback(ReadyOrderActivity readyOrderActivity) {
        this.readyOrderActivity = readyOrderActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<OrderMessMobileVo>>> task,
            JsonResults<List<OrderMessMobileVo>> result, Exception exception) {
        if (exception != null) {
            Toast.makeText(readyOrderActivity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
            MyProgressDialog.dismiss();
        } else if (result == null) {
            Toast.makeText(readyOrderActivity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            MyProgressDialog.dismiss();
        } else {

            if (result.getStatus() == 200) {

                Intent trips = new Intent(readyOrderActivity,
                        ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                // Bundle.putSerializable needs a Serializable, so the goods and coupon lists are
                // cast. The cast only works when the runtime list types implement Serializable;
                // otherwise it throws ClassCastException.
                bundle.putSerializable("goods",
                        (Serializable) readyOrderActivity.goodVos);
                bundle.putSerializable("coupons", (Serializable) result.getCoupons());
                trips.putExtras(bundle);
                trips.putExtra("avail_point", result.getAvail_point());
                trips.putExtra("order_id", result.getOrder_id());
                // The checkbox is sent as an int: 1 when checked and 0 otherwise.
                trips.putExtra("need_carry_out", readyOrderActivity.carryOutCheck.isChecked() ? 1 : 0);
                trips.putExtra("is_member", result.isIs_member());
                readyOrderActivity.startActivity(trips);
                readyOrderActivity.finish();
            } else {
                Toast.makeText(readyOrderActivity, result.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
            // This dismiss runs after both status branches, so the dialog closes whether the
            // server accepted or refused the order.
            MyProgressDialog.dismiss();
        }
    }
}
