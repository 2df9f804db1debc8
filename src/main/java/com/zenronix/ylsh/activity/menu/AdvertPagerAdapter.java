/*
 * Serves MenuActivity's banner pages from activity.dotViews, which it reads on every call instead
 * of copying, so the page count follows that list. Each page is the stored view itself:
 * instantiateItem adds it to the pager and returns it as the key, and destroyItem removes it.
 */
package com.zenronix.ylsh.activity.menu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * MenuActivity's banner pages: the advert ImageViews AdvertCallback has already loaded and wired
 * (activity.dotViews), one page each.
 */
class AdvertPagerAdapter extends PagerAdapter {

	final MenuActivity activity;

	AdvertPagerAdapter(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.dotViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The view is returned as its own key, which is why isViewFromObject compares by identity.
		View page = activity.dotViews.get(position);
		((ViewPager) container).addView(page);
		return page;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
