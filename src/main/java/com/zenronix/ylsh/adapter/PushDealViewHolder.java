/*
 * Holds a pushed deal row's merchant name text and logo image.
 */
package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class PushDealViewHolder {

	public TextView merchantNameText;
	public ImageView logoImage;
	
}
