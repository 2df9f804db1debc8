/*
 * Caches a menu row's title and icon views so recycled rows skip repeated lookups.
 */
package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description：主菜单ViewHolder
 */
class MenuHolder {

	TextView titleView;
	ImageView icon;
}
