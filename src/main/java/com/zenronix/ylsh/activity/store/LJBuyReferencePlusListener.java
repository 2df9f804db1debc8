/*
 * Adds one to the reference item's quantity with no upper limit and shows count times preCost as a
 * plain double string.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

	class LJBuyReferencePlusListener implements View.OnClickListener {
		final LJBuyActivity activity;

		LJBuyReferencePlusListener(LJBuyActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.countText.setText((Integer.parseInt(activity.countText
					.getText().toString()) + 1)
					+ "");
			// The new count is read back from countText, which was just set on the line above.
			activity.totalText.setText((Integer.parseInt(activity.countText
					.getText().toString()) * activity.gdsReference.getPreCost()
					.doubleValue()) + "");
		}
	}
