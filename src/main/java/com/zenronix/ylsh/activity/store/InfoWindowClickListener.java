/*
 * Click listener that MerchantMarkerClickListener attaches to the info window button. It keeps a
 * reference to that marker listener.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;

class InfoWindowClickListener implements View.OnClickListener {
	final MerchantMarkerClickListener markerClickListener;

	InfoWindowClickListener(MerchantMarkerClickListener markerClickListener) {
		this.markerClickListener = markerClickListener;
	}

	@Override
	public void onClick(View v) {
		// clicking the info window button does nothing
	}
}
