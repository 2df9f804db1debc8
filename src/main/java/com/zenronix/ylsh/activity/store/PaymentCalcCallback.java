/*
 * Shows the payment-calculation result on ShowPaymentTickeActivity. A 200 status with at least one
 * row puts the first row's cert numbers into the list that TicketAdapter reads. When that row
 * carries card ids, the continue button is shown with their count; otherwise it is hidden. Other
 * replies only show a toast, and the progress dialog is dismissed on every path.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class PaymentCalcCallback implements ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {
    final ShowPaymentTickeActivity showPaymentTicketActivity;

    PaymentCalcCallback(ShowPaymentTickeActivity showPaymentTicketActivity) {
        this.showPaymentTicketActivity = showPaymentTicketActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<SysOrderPayCalcVo>>> task, JsonResults<List<SysOrderPayCalcVo>> result, Exception exception) {

        if (exception != null) {
            Toast.makeText(showPaymentTicketActivity, "服务器无返回!", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
            MyProgressDialog.dismiss();
        } else if (result == null) {
            Toast.makeText(showPaymentTicketActivity, "服务器结果为空!", Toast.LENGTH_SHORT).show();
            MyProgressDialog.dismiss();
        } else {

            // getRows must not be null here because isEmpty is called on it. The isEmpty check
            // ensures get(0) below has a row to read.
            if (result.getStatus() == 200 && !result.getRows().isEmpty()) {
                Toast.makeText(showPaymentTicketActivity, result.getMessage(), Toast.LENGTH_SHORT).show();

                List<SysOrderPayCalcVo> vos = result.getRows();
                // certNos is replaced rather than appended to, and notifyDataSetChanged makes
                // TicketAdapter re-read its size and items.
                showPaymentTicketActivity.certNos = vos.get(0).getCertNoList();
                showPaymentTicketActivity.adapter.notifyDataSetChanged();

                if (result.getRows().get(0).getCardIds() != null) {
                    // Example: a row with 3 card ids puts 3 into the button text.
                    showPaymentTicketActivity.continueButton.setText("恭喜您获取" + result.getRows().get(0).getCardIds().size() + "张刮刮卡  去试试手气");
                    showPaymentTicketActivity.continueButton.setVisibility(View.VISIBLE);
                } else {
                    showPaymentTicketActivity.continueButton.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(showPaymentTicketActivity, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
            MyProgressDialog.dismiss();
        }
    }
}
