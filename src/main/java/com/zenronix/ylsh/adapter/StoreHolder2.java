/*
 * Keeps one store row's views so recycled rows avoid repeated findViewById lookups.
 */
package com.zenronix.ylsh.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class StoreHolder2 {
	TextView nameView;
	TextView sortLettersView;
	ImageView logoView;
	Button actionButton;
	ImageView iconView;
}
