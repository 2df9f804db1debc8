/*
 * Raises the goods quantity on the buy screen by one and recomputes the total. Items flagged as
 * activity goods are limited to a single unit.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

	class LJBuyGoodsPlusListener implements View.OnClickListener {
		final LJBuyActivity activity;

		LJBuyGoodsPlusListener(LJBuyActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// This branch handles activity goods, which are capped at one unit.
			if (activity.goods.getActivityGd() != null
					&& activity.goods.getActivityGd()) {
				// 判断是否限购一份
				if (Integer.parseInt(activity.countText.getText().toString()) == 1) {
					// The check looks only for exactly 1, so a tap at 0 still takes the count to
					// 1.
					activity.showShortToast("活动商品仅限购买一份");
				} else {
					// The count goes up and the total uses activityPrice, so 0 becomes 1 and, at
					// 8.8, the total is 8.8.
					activity.countText.setText((Integer.parseInt(activity.countText
							.getText().toString()) + 1)
							+ "");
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
			} else {
				// Ordinary goods have no cap.
				activity.countText.setText((Integer.parseInt(activity.countText
						.getText().toString()) + 1)
						+ "");
				if (activity.goods.getActivityGd() != null
						&& activity.goods.getActivityGd()) {
					activity.totalText.setText((activity.priceFormat
							.format(Integer.parseInt(activity.countText
									.getText().toString())
									* activity.goods.getActivityPrice()
											.doubleValue()))
							+ "");
				} else {
					// The total is the new count times gdPreCost, so 2 becomes 3 and, at 10, the
					// total is 30 before priceFormat.
					activity.totalText.setText((activity.priceFormat
							.format(Integer.parseInt(activity.countText
									.getText().toString())
									* activity.goods.getGdPreCost()
											.doubleValue()))
							+ "");
				}
			}
		}
	}
