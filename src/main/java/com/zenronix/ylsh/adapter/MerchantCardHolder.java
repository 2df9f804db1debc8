/*
 * Plain holder for the icon, title, subtitle, time, price, status, count and type views of one
 * merchant card row.
 */
package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MerchantCardHolder {
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView timeView;
	TextView priceView;
	TextView statusView;
	TextView countView;
	TextView typeView;
}
