/*
 * Opens MyBillInfoActivity for the order shown in TicketInfoActivity, passing KEY as TICKETINFO
 * and the order number. Its request code 0 is the one TicketInfoActivity checks in
 * onActivityResult.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.view.View;

import com.zenronix.ylsh.activity.menu.myBill.MyBillInfoActivity;

/**
 * 点击查看详情监听器,进入我的账单详情
 */
class TicketInfoClickListener implements View.OnClickListener
{
    final TicketInfoActivity activity;

    TicketInfoClickListener(TicketInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, MyBillInfoActivity.class);
        intent.putExtra("KEY", "TICKETINFO");
        intent.putExtra("ORDERID", activity.orderMobileVo.getOrderNo());
        activity.startActivityForResult(intent, 0);
    }
}
