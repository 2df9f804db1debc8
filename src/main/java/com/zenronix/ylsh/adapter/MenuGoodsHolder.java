/*
 * Caches the image, scrolling name and price views, quantity text and minus and plus buttons of
 * one MenuGoodsAdapter row, plus a reference to that adapter.
 */
package com.zenronix.ylsh.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class MenuGoodsHolder {
	
	final MenuGoodsAdapter adapter;
	ImageView imageView;
    com.zenronix.ylsh.util.ScrollingTextView nameView;
    com.zenronix.ylsh.util.ScrollingTextView descView;
    Button minusButton;
    TextView countView;
    Button plusButton;
    
    MenuGoodsHolder(MenuGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
