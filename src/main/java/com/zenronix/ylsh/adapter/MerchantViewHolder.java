/*
 * Caches a merchant row's logo and text views, its four good name slots with the fourth slot's
 * marker, and the three rows the adapter shows or hides.
 */
package com.zenronix.ylsh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MerchantViewHolder {

	ImageView logoImage;
	TextView nameText;
	TextView categoryText;
	TextView distanceText;
	TextView goodText1;
	TextView goodText2;
	TextView goodText3;
	TextView goodText4;
	TextView goodText4Marker;
	View goodRow1;
	View goodRow2;
	View goodRow3;

}
