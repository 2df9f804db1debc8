/*
 * Opens MyWinningRecordActivity with no extras. The payment screen is not finished, so it stays on
 * the back stack.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.view.View;

import com.zenronix.ylsh.activity.center.MyWinningRecordActivity;

class WinningRecordClickListener implements View.OnClickListener {
    final ShowPaymentTickeActivity showPaymentTicketActivity;

    WinningRecordClickListener(ShowPaymentTickeActivity showPaymentTicketActivity) {
        this.showPaymentTicketActivity = showPaymentTicketActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(showPaymentTicketActivity, MyWinningRecordActivity.class);
        showPaymentTicketActivity.startActivity(intent);
    }


}
