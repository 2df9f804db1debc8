/*
 * Stores the city of each location result as DwActivity's selectedCity and shows that city in the
 * location text.
 */
package com.zenronix.ylsh.activity.menu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class DwLocationListener implements BDLocationListener {
	
	final DwActivity activity;
	
	public DwLocationListener(DwActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		activity.selectedCity = location.getCity();
		activity.locationText.setText(activity.selectedCity);
	}

}
