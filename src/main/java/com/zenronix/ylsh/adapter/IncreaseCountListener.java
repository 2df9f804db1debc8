/*
 * Handles a goods row's plus button by raising the row's count text by one, with no upper limit,
 * and writing the new count into the adapter's goods list at the bound position.
 */
package com.zenronix.ylsh.adapter;

import android.view.View;
import android.widget.TextView;

class IncreaseCountListener implements View.OnClickListener {

    private final TextView countText;
    private final int position;
    final SysGoodAdapter2 adapter;

    IncreaseCountListener(SysGoodAdapter2 adapter, TextView countText, int position) {
        this.adapter = adapter;
        this.countText = countText;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int count = 0;
        count = Integer.parseInt(countText.getText().toString());
        countText.setText((Integer.parseInt(countText.getText().toString()) + 1) + "");
        adapter.goods.get(position).setCount(count + 1);
    }
}
