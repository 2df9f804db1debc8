/*
 * Receives location fixes for the home screen. It stores the coordinates and signals the data
 * handler with message 1. During a locating pass, it offers to switch city when the detected city
 * differs from the current one. A null fix or a missing city restarts location.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zenronix.ylsh.widget.MyAlertDialog;

//百度定位结果回调
public class UnionLocationListener implements BDLocationListener {
	final UnionPayHomeActivity activity;

	public UnionLocationListener(UnionPayHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation == null)
			activity.startLocation();
		else {
			activity.longitude = Float.parseFloat(bdLocation.getLongitude() + "");
			activity.latitude = Float.parseFloat(bdLocation.getLatitude() + "");
			activity.dataHandler.sendEmptyMessage(1);
			if (activity.isLocating) {
				activity.locatingText = bdLocation.getCity();
				if (activity.locatingText == null) {
					activity.startLocation();
					return;
				}
				if (!activity.locatingText.equals(activity.cityName)) {
					Intent intent = new Intent(activity.appContext, MyAlertDialog.class).putExtra("titleIsCancel", true).putExtra("msg", "发现您当前的城市是" + activity.locatingText + ",是否切换到" + activity.locatingText + "？")
							.putExtra("cancel", true);
					activity.startActivityForResult(intent, 3);
				}
			}
			// Reached only when the fix was non-null and no early return happened, so a null city
			// keeps isLocating true for the retry.
			activity.isLocating = false;
		}
	}
}
