/*
 * Minus button for one goods row on ReadyOrderActivity. It reads the count from the row's
 * TextView, lowers it by one in both the view and the SysGoodVo, then asks the activity to
 * recompute its total.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

class GoodsDecreaseListener implements View.OnClickListener {
    final ReadyOrderActivity readyOrderActivity;

    private final SysGoodVo goodVo;
    private final TextView countView;

    GoodsDecreaseListener(ReadyOrderActivity readyOrderActivity, TextView countView, SysGoodVo vo) {
        this.readyOrderActivity = readyOrderActivity;
        this.countView = countView;
        this.goodVo = vo;
    }

    @Override
    public void onClick(View v) {
        // The displayed text is the source of the count, so it must hold an integer; otherwise
        // parseInt throws NumberFormatException.
        int count = Integer.parseInt(countView.getText().toString());
        // Stopping at 0 keeps the count from going negative, and the total is not recomputed in
        // that case.
        if (count == 0) {
            return;
        }
        countView.setText(count - 1 + "");
        goodVo.setCount(count - 1);
        readyOrderActivity.updateTotal();
    }
}
