/*
 * Handles the minus button of one MenuGoodsAdapter row. It lowers the shown quantity without going
 * below zero, stores the new value on the item and asks the hosting order screen to recompute its
 * totals.
 */
package com.zenronix.ylsh.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.activity.store.StoreOrderActivity;

class DecrementClickListener implements android.view.View.OnClickListener {
    final MenuGoodsAdapter adapter;
    private final TextView countView;
    private final int position;

    DecrementClickListener(MenuGoodsAdapter adapter, TextView countView, int position) {
        this.adapter = adapter;
        this.countView = countView;
        this.position = position;
    }

    public void onClick(View view) {
        
        // The count is read back from the view's text, so that text must hold a plain integer.
        // Pressing minus at "0" gives -1 here, and the clamp below turns it back into 0.
        int _count = Integer.parseInt(this.countView.getText().toString())-1;
        if (_count<0) {
        	_count =0;
        }
        this.countView.setText(String.valueOf(_count));
        // The item is updated before recalculateTotals runs, so the totals include this click; the
        // adapter's context must be a StoreOrderActivity for that call.
        this.adapter.items.get(this.position).setNumber(_count);
        ((StoreOrderActivity) this.adapter.context).recalculateTotals();
    }
}
