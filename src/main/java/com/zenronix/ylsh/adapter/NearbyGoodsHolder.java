/*
 * Caches the nine views of one nearby-goods row so recycled rows skip repeated lookups.
 */
package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description：附近商品列表ViewHolder
 */
class NearbyGoodsHolder {

	ImageView image;
	TextView nameView;
	TextView directionView;
	TextView distanceView;
	TextView originalPriceView;
	TextView currentPriceView;
	TextView tagView;
	TextView saleCountView;
	TextView activityView;
}
