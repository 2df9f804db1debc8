/*
 * Handles a menu row's minus button: it lowers the shown number by one but never below 1, stores
 * it on the menu good at the bound position, and has the order submit screen recompute its totals.
 */
package com.zenronix.ylsh.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.activity.store.StoreOrderSubmitActivity;

class DecreaseNumberListener implements View.OnClickListener {

	private final TextView numberText;
	private final int position;
	final MenuGoodsAdapter2 adapter;

	DecreaseNumberListener(MenuGoodsAdapter2 adapter, TextView numberText, int position) {
		this.adapter = adapter;
		this.numberText = numberText;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int number = Integer
				.parseInt(numberText.getText().toString());
		number -= 1;
		// A floor of 1 applies here, so a shown "1" gives 0, which is raised back to 1.
		if (number < 1) {
			number = 1;
		}
		numberText.setText(String.valueOf(number));
		adapter.menuGoods.get(position).setNumber(number);
		((StoreOrderSubmitActivity)adapter.context).recalculateTotals();
	}
}
