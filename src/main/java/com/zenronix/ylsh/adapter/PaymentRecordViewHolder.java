/*
 * Caches a payment row's merchant-user, amount, date and state views.
 */
package com.zenronix.ylsh.adapter;

import android.widget.TextView;

class PaymentRecordViewHolder {
	
	TextView merchantUserText;
	TextView moneyText;
	TextView dateText;
	TextView stateText;

}
