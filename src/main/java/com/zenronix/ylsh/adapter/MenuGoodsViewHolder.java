package com.zenronix.ylsh.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches a menu row's name, price and number views and its two buttons.
 */
class MenuGoodsViewHolder {
	
	TextView nameText;
	TextView priceText;
	Button minusButton;
	TextView numberText;
	Button plusButton;

}
