package com.zenronix.ylsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one push message row's content and icon views.
 */
class PushMsgHolder {
	TextView contentView;
	ImageView iconView;
}
