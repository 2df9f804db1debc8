package com.zenronix.ylsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll offset on every scroll.
 */
public class ScrollViewExtend extends ScrollView {

	public interface OnScrollListener1 {
		void onScroll(int dy);
	}

	private OnScrollListener1 onScrollListener1;

	public ScrollViewExtend(Context context) {
		super(context);
	}

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScroll1Listener(OnScrollListener1 listener) {
		this.onScrollListener1 = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener1 != null) {
			onScrollListener1.onScroll(t);
		}
	}
}
