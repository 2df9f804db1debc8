/*
 * Caches an order row's name, validity and certificate count views.
 */
package com.zenronix.ylsh.adapter;

import android.widget.TextView;

class OrderMessViewHolder {
	
	TextView goodNameText;
	TextView validTimeText;
	TextView certCountText;

}
