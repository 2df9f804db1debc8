/*
 * Handles a map marker tap in StoreAddrActivity. It inflates the store info window, sets its text
 * to the activity's address, wires its button to InfoWindowClickListener, and shows the window at
 * the marker position, keeping it on the activity.
 */
package com.zenronix.ylsh.activity.store;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zenronix.ylsh.R;

class MerchantMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final StoreAddrActivity activity;

	MerchantMarkerClickListener(StoreAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		LatLng latLng = marker.getPosition();
		View infoView = LayoutInflater.from(activity.appContext).inflate(
				R.layout.store_info_window, null);
		Button infoBtn = (Button) infoView.findViewById(R.id.info_button);
		TextView textView = (TextView) infoView.findViewById(R.id.info_text);
		// Every marker shows the same activity address, whichever marker was tapped.
		textView.setText(activity.address);
		infoBtn.setOnClickListener(new InfoWindowClickListener(this));
		// Each tap builds a new InfoWindow and replaces the one stored on the activity.
		activity.infoWindow = new InfoWindow(infoView, latLng, -47);
		activity.baiduMap.showInfoWindow(activity.infoWindow);
		// Returning true reports the tap as handled to the map.
		return true;
	}
}
