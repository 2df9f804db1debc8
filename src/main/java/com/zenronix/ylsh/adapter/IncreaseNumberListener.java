/*
 * Handles a menu row's plus button: it raises the shown number by one, stores it on the menu good
 * at the bound position, then asks the order submit screen to recompute totals.
 */
package com.zenronix.ylsh.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.activity.store.StoreOrderSubmitActivity;

class IncreaseNumberListener implements View.OnClickListener {

	private final TextView numberText;
	private final int position;
	final MenuGoodsAdapter2 adapter;

	IncreaseNumberListener(MenuGoodsAdapter2 adapter, TextView numberText, int position) {
		this.adapter = adapter;
		this.numberText = numberText;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int number = Integer
				.parseInt(numberText.getText().toString());
		number += 1;
		numberText.setText(String.valueOf(number));
		// The cast that follows requires the adapter's context to be the order submit screen.
		adapter.menuGoods.get(position).setNumber(number);
		((StoreOrderSubmitActivity)adapter.context).recalculateTotals();
	}
}
