/*
 * Caches the name, number, validity and button views of one card-ticket row for reuse.
 */
package com.zenronix.ylsh.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * @Description：卡券列表展示项ViewHolder
 */
class CardTicketHolder {

	TextView nameView;
	TextView numberView;
	TextView validityView;
	Button button;

}
