/*
 * Groups the views of one goods row, including three divider views, so a row can keep them in its
 * tag for reuse.
 */
package com.zenronix.ylsh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description：列表项ViewHolder
 */
class GoodsPageHolder {

	ImageView image;
	TextView nameView;
	TextView priceView;
	View topLine;
	View middleLine;
	View bottomLine;
	TextView originalPriceView;
	TextView typeView;
	TextView hostView;
	TextView activityView;
}
