/*
 * Handles the plus button of one MenuGoodsAdapter row. It raises the shown quantity by one and
 * stores it on the item at the captured position.
 */
package com.zenronix.ylsh.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.activity.store.StoreOrderActivity;

class IncrementClickListener implements android.view.View.OnClickListener {
    final MenuGoodsAdapter adapter;
    private final TextView countView;
    private final int position;

    IncrementClickListener(MenuGoodsAdapter adapter, TextView countView, int position) {
        this.adapter = adapter;
        this.countView = countView;
        this.position = position;
    }

    public void onClick(View view) {
        
        int _count = Integer.parseInt(this.countView.getText().toString())+1;
        this.countView.setText(String.valueOf(_count));
        // The item is updated before recalculateTotals runs, so the totals include this click. No
        // upper bound is applied, and the adapter's context must be a StoreOrderActivity.
        this.adapter.items.get(this.position).setNumber(_count);
        ((StoreOrderActivity)this.adapter.context).recalculateTotals();
    }
}
