/*
 * Pages ImageShowActivity's preloaded image views in a ViewPager, reading activity.imageViews on
 * each call so the count follows that list.
 */
package com.zenronix.ylsh.activity.store;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * One page per image ImageShowActivity has already loaded into activity.imageViews.
 */
class ImagePagerAdapter extends PagerAdapter {

	final ImageShowActivity activity;

	ImagePagerAdapter(ImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The same view object is the page key, so isViewFromObject compares by identity. A view
		// must have no parent when it is added, or ViewGroup.addView throws.
		View page = activity.imageViews.get(position);
		((ViewPager) container).addView(page);
		return page;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
