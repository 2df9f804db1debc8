/*
 * Caches the child views of one GoodsAdapter3 row so a recycled row can be rebound without
 * repeated findViewById calls, and keeps a reference to that adapter.
 */
package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsHolder {

	final GoodsAdapter3 adapter;
	ImageView imageView;
    TextView nameView;
    TextView descView;
    TextView detailView;
    TextView originalPriceView;
    TextView grouponPriceView;
    TextView badgeView;
    TextView soldView;
    TextView extraView;
    
    GoodsHolder(GoodsAdapter3 adapter) {
        this.adapter = adapter;
    }
}
