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
		activity.city = location.getCity();
		activity.cityText.setText(activity.city);
	}

}
