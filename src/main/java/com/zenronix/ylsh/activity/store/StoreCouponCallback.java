/*
 * Handles the coupon request made from the store page. On status 200 it takes the coupons of the
 * first returned merchant row and stores them in activity.couponList. It then opens
 * GridCouponActivity with that list as the serializable extra "COUPONS" and the merchant id as
 * "MID". An exception or a null result shows the network-error toast, and another status shows the
 * server's message. An empty row list, or a first row without coupons, shows the no-coupons toast.
 * The progress dialog is dismissed before any branch runs.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

class StoreCouponCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
    final StoreInfoActivity activity;

    StoreCouponCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> requestTask,
                         JsonResults<List<MerchantMobileVo>> result, Exception e) {
        MyProgressDialog.dismiss();
        if (e != null) {
            Toast.makeText(activity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } else if (result == null) {
            Toast.makeText(activity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (result.getStatus() == 200) {
                // Both the row count and the first row's coupon count are checked because only row
                // 0 is read; rows after it are ignored.
                if (result.getRows().size() == 0) {
                    Toast.makeText(activity, "暂无优惠劵",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (result.getRows().get(0).getCouponVos().size() == 0) {
                        Toast.makeText(activity, "暂无优惠劵",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        activity.couponList = result.getRows().get(0).getCouponVos();
                        Intent intent = new Intent(activity,
                                GridCouponActivity.class);
                        Bundle b = new Bundle();
                        // The cast throws ClassCastException if the runtime class of the coupon
                        // list is not Serializable.
                        b.putSerializable("COUPONS",
                                (Serializable) activity.couponList);
                        intent.putExtras(b);
                        intent.putExtra("MID", activity.merchant.getMid());
                        activity.startActivity(intent);
                    }
                }

            } else {
                Toast.makeText(activity, result.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
