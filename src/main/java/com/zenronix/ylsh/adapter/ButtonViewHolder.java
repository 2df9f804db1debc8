package com.zenronix.ylsh.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Views of one deal row (ArrangeDealAdapter), cached on the row's tag.
 */
class ButtonViewHolder {
	int selectedIndex;
	TextView tagView;
	TextView oldPriceView;
	TextView typeView;
	TextView priceView;
	TextView activityView;
	Button rightButton;
	Button leftButton;
}
