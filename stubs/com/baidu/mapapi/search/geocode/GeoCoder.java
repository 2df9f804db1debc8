/*
 * Stand-in for Baidu's GeoCoder (the map servers' geocoder). A reverse geocode answers its listener,
 * on the main looper, with the address of the positioning setting (system property
 * ylsh.location.address, see com.baidu.location.LocationSetting) at the point asked about; no
 * point answers RESULT_NOT_FOUND. Nothing is answered after destroy().
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;

public class GeoCoder {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (destroyed || listener == null) {
			return false;
		}
		LatLng point = option != null ? option.location : null;
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point,
				point != null ? LocationSetting.address() : null);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		mainHandler.removeCallbacksAndMessages(null);
	}
}
