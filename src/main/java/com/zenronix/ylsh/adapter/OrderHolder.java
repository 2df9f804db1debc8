/*
 * Caches the year-month header, type icon, name, creation time, amount and status views of one
 * OrderAdapter row.
 */
package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderHolder {
	TextView dateView;
	ImageView typeIcon;
	TextView goodsNameView;
	TextView createTimeView;
	TextView amountView;
	TextView statusView;
}
