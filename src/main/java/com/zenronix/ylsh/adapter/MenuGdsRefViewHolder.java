/*
 * Caches one reference row's name, price and quantity views between bindings.
 */
package com.zenronix.ylsh.adapter;

import android.widget.TextView;

class MenuGdsRefViewHolder {
	
	TextView nameText;
	TextView priceText;
	TextView numText;

}
