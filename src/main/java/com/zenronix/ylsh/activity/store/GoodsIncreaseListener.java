/*
 * Plus button for one goods row on ReadyOrderActivity, the counterpart of GoodsDecreaseListener.
 * The count shown in the TextView goes up by one, is written to the SysGoodVo, and the activity's
 * total is recomputed.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

class GoodsIncreaseListener implements View.OnClickListener {
    final ReadyOrderActivity readyOrderActivity;

    private final SysGoodVo goodVo;
    private final TextView countView;

    GoodsIncreaseListener(ReadyOrderActivity readyOrderActivity, TextView countView, SysGoodVo vo) {
        this.readyOrderActivity = readyOrderActivity;
        this.countView = countView;
        this.goodVo = vo;
    }

    @Override
    public void onClick(View v) {
        int count = Integer.parseInt(countView.getText().toString());
        // count + 1 + "" adds before concatenating, so a count of 3 shows as "4", not "31".
        countView.setText(count + 1 + "");
        goodVo.setCount(count + 1);
        readyOrderActivity.updateTotal();
    }
}
