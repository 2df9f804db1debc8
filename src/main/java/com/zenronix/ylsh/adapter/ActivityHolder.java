/*
 * Caches one activity row's title, remaining-time and image views so recycled rows skip repeated
 * view lookups.
 */
package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description：活动列表ViewHolder
 */
class ActivityHolder {

	TextView titleView;
	TextView remainingView;
	ImageView image;

}
