/*
 * Handles a goods row's minus button by lowering the quantity in the row's count text by one and
 * writing the same value into the adapter's goods list at the bound position.
 */
package com.zenronix.ylsh.adapter;

import android.view.View;
import android.widget.TextView;

class DecreaseCountListener implements View.OnClickListener {

    private final TextView countText;
    private final int position;
    final SysGoodAdapter2 adapter;

    DecreaseCountListener(SysGoodAdapter2 adapter, TextView countText, int position) {
        this.adapter = adapter;
        this.countText = countText;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int count = 0;
        // A shown count of zero is left alone, so "0" stays "0", while "3" becomes "2" and the
        // item's count is set to 2.
        if (Integer.parseInt(countText.getText().toString()) != 0) {
            count = Integer.parseInt(countText.getText().toString());
            countText.setText((count - 1) + "");
            adapter.goods.get(position).setCount(count - 1);
        }
    }
}
