/*
 * Stand-in for Baidu's LocationClient (positioning device). start() and requestLocation() each
 * ask for one fix; the fix (a BDLocation from the location setting, see LocationSetting) is
 * delivered to every registered listener on the main looper, so listeners may touch the UI.
 * Requests made while a fix is still pending share that fix. stop() drops a pending fix.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private boolean pending;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			pending = false;
			if (!started) {
				return;
			}
			BDLocation location = locate();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		if (option != null) {
			this.option = option;
		}
	}

	public void start() {
		if (!started) {
			started = true;
			post();
		}
	}

	public void stop() {
		started = false;
		pending = false;
		mainHandler.removeCallbacks(deliver);
	}

	public boolean isStarted() {
		return started;
	}

	/** 0: a fix is on its way; 1: the client is not started (nothing is delivered). */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		post();
		return 0;
	}

	private void post() {
		if (!pending) {
			pending = true;
			mainHandler.post(deliver);
		}
	}

	private BDLocation locate() {
		boolean address = option.isNeedAddress;
		return new BDLocation(LocationSetting.latitude(), LocationSetting.longitude(),
				LocationSetting.radius(), address ? LocationSetting.city() : null,
				address ? LocationSetting.address() : null);
	}
}
