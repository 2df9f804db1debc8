/*
 * Lowers the goods quantity on the buy screen by one, never below zero, and recomputes the total
 * from either the activity price or the regular price.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

	class LJBuyGoodsMinusListener implements View.OnClickListener {
		final LJBuyActivity activity;

		LJBuyGoodsMinusListener(LJBuyActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// At zero the tap is ignored, so the count and the total stay as they are.
			if (Integer.parseInt(activity.countText.getText().toString()) != 0) {
				activity.countText.setText((Integer.parseInt(activity.countText
						.getText().toString()) - 1)
						+ "");
				// The null check keeps the Boolean from failing on unboxing, and true selects
				// activityPrice. For example, count 3 goes to 2 and, at price 12.5, the total
				// shows 25 after priceFormat.
				if (activity.goods.getActivityGd() != null
						&& activity.goods.getActivityGd()) {
					activity.totalText.setText((activity.priceFormat
							.format(Integer
									.parseInt(activity.countText.getText()
											.toString())
									* activity.goods.getActivityPrice()
											.doubleValue()))
							+ "");
				} else {
					activity.totalText.setText((activity.priceFormat
							.format(Integer
									.parseInt(activity.countText.getText()
											.toString())
									* activity.goods.getGdPreCost()
											.doubleValue()))
							+ "");
				}
			}
		}
	}
