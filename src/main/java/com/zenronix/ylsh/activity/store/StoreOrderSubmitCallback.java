/*
 * Handles the reply to an order submitted from StoreOrderSubmitActivity. An exception, a null
 * result, or any status other than 200 or 401 shows the network-error toast. Status 401 shows the
 * log-in-again toast and calls DensityUtil.toLogin. On 200 it builds one SysGdsReferenceVo from
 * the activity's title and totalPrice with count 1. It then opens ConfirmOrderActivity with that
 * list, the result's coupons and goods, the membership flag, the available points and the order
 * id. The progress dialog is dismissed on every path before the toast or new screen.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.bean.entity.SysGdsReferenceVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class StoreOrderSubmitCallback implements ResultCallback<JsonResults<OrderMessMobileVo>> {
    final StoreOrderSubmitActivity activity;

    StoreOrderSubmitCallback(StoreOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<OrderMessMobileVo>> requestTask,
                         JsonResults<OrderMessMobileVo> result, Exception e) {
        if (e != null) {
            MyProgressDialog.dismiss();
            Toast.makeText(activity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } else if (result == null) {
            MyProgressDialog.dismiss();
            Toast.makeText(activity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (result.getStatus() != 200) {
                MyProgressDialog.dismiss();
                if (result.getStatus() == 401) {
                    Toast.makeText(activity, "请重新登录",
                            Toast.LENGTH_SHORT).show();
                    DensityUtil.toLogin(
                            activity, 4,
                            "RESULT_OK_KEY");
                } else {
                    Toast.makeText(activity, "网络异常！请检查网络设置！",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                MyProgressDialog.dismiss();
                List<SysGdsReferenceVo> referenceVos = new ArrayList<SysGdsReferenceVo>();
                // The whole order is sent as a single line item whose cost is the activity's total
                // price and whose count is 1.
                SysGdsReferenceVo referenceVo = new SysGdsReferenceVo();
                referenceVo.setSubGdName(activity.title);
                referenceVo.setPreCost(activity.totalPrice);
                referenceVo.setCount(1);
                referenceVos.add(referenceVo);
                Intent intent2 = new Intent(activity, ConfirmOrderActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("ReferenceVos",
                        (Serializable) referenceVos);
                // Coupons and goods come from top-level getters on the result, and the casts need
                // their runtime lists to be Serializable.
                b.putSerializable("coupons",
                        (Serializable) result.getCoupons());
                b.putSerializable("goods",
                        (Serializable) result.getGoods());
                intent2.putExtras(b);
                // is_member, avail_point and order_id are copied from the result as plain extras,
                // not inside the bundle.
                intent2.putExtra("is_member", result.isIs_member());

                intent2.putExtra("avail_point", result.getAvail_point());
                intent2.putExtra("order_id", result.getOrder_id());

                activity.startActivity(intent2);
            }

        }

    }

}
