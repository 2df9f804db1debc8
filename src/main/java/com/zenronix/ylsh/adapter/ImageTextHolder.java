/*
 * Holds the label and image views of one ImageTextAdapter cell for reuse.
 */
package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextHolder {
	
	public TextView textView;

	public ImageView imageView;
	
}
