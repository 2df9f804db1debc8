/*
 * Caches the name view and the description view, held as logoView, of one StoreAdapter row.
 */
package com.zenronix.ylsh.adapter;

import android.widget.TextView;

class StoreHolder {
	TextView nameView;
	TextView logoView;
}
