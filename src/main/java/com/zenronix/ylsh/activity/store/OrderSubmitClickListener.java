/*
 * Submit button on OrderActivity. For a logged-in customer, it collects each goods item with a
 * count above zero, sends them with the merchant id to ReadyOrderActivity, and closes the order
 * screen. Without a customer it opens the login screen instead, and this screen stays.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class OrderSubmitClickListener implements View.OnClickListener {
    final OrderActivity orderActivity;

    OrderSubmitClickListener(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onClick(View view) {
        // A null currentCustomer is treated as not logged in.
        if (MainApplication.currentCustomer != null) {
            List<SysGoodVo> sysOrderVos = new ArrayList<SysGoodVo>();
            for (SysGoodVo goodVo : orderActivity.goodVos) {
                // Example: counts 0, 2 and 1 select the last two items. All zeros shows the prompt
                // and stays on this screen.
                if (goodVo.getCount() > 0) {
                    sysOrderVos.add(goodVo);
                }
            }
            if (sysOrderVos.size() == 0) {
                orderActivity.showLongToast("请选择商品");
                return;
            }
            Intent intent = new Intent(orderActivity, ReadyOrderActivity.class);
            Bundle bundle = new Bundle();
            // ArrayList implements Serializable, so this cast always succeeds.
            bundle.putSerializable("ORDERLIST", (Serializable) sysOrderVos);
            intent.putExtras(bundle);
            intent.putExtra("mid", orderActivity.merchantId);
            orderActivity.startActivity(intent);
            orderActivity.finish();
        } else {
            Intent intent = new Intent(orderActivity, LoginActivity.class);
            // fromValue 9 is passed for LoginActivity to read.
            intent.putExtra("fromValue", 9);
            orderActivity.startActivity(intent);
        }
    }
}
