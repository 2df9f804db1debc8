/*
 * Lowers the quantity of the reference item (gdsReference) by one unless it is already zero, and
 * rewrites the total.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

	class LJBuyReferenceMinusListener implements View.OnClickListener {
		final LJBuyActivity activity;

		LJBuyReferenceMinusListener(LJBuyActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (Integer.parseInt(activity.countText.getText().toString()) != 0) {
				activity.countText.setText((Integer.parseInt(activity.countText
						.getText().toString()) - 1)
						+ "");
				// The total is count times preCost written as a raw double string, not passed
				// through priceFormat, so 2 × 9.9 shows 19.8.
				activity.totalText.setText((Integer.parseInt(activity.countText
						.getText().toString()) * activity.gdsReference
						.getPreCost().doubleValue()) + "");
			}
		}
	}
