/*
 * Caches a merchant row's name, distance and goods-container views for reuse.
 */
package com.zenronix.ylsh.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @Description：商家列表展示项ViewHolder
 */
class MerchantHolder {

	TextView nameView;
	TextView distanceView;
	LinearLayout goodsContainer;
}
