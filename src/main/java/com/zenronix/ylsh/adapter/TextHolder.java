/*
 * Holds a single text view for reuse across recycled list rows.
 */
package com.zenronix.ylsh.adapter;

import android.widget.TextView;

class TextHolder {
	TextView text;
}
