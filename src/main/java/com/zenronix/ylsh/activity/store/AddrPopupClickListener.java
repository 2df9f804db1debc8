package com.zenronix.ylsh.activity.store;

import android.view.View;

import com.zenronix.ylsh.R;

class AddrPopupClickListener implements View.OnClickListener {
	final StoreAddrActivity activity;

	AddrPopupClickListener(StoreAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup closes first. Ids map to StoreAddrActivity's route types 2 driving, 1 transit
		// and 3 walking, and any other id only closes it.
		activity.picSelectView.dismiss();
		switch (v.getId()) {
		case R.id.pop_route_driving:
			activity.searchRoute(2);
			break;
		case R.id.pop_route_transit:
			activity.searchRoute(1);
			break;
		case R.id.pop_route_walking:
			activity.searchRoute(3);
			break;
		}
	}
}
