/*
 * Feeds the home activity's prebuilt advert image views to the carousel pager. For each page it
 * loads the banner image over HTTP into the view at that position, attaches the view and wires a
 * click listener for that position.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;

//PageAdapter
class AdvertPagerAdapter2 extends PagerAdapter {
	final UnionPayHomeActivity activity;

	AdvertPagerAdapter2(UnionPayHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) arg2);
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		return activity.advertViews.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		// The placeholder banner shows while the image loads and also when the load fails.
		Picasso.with(activity).load("http://203.0.113.1/upl/uploads" + activity.adverts.get(arg1).getAdvPath()).placeholder(R.drawable.home_banner_default_img).error(R.drawable.home_banner_default_img).into(activity.advertViews.get(arg1));
		((ViewPager) arg0).addView(activity.advertViews.get(arg1));
		activity.advertViews.get(arg1).setOnClickListener(new AdvertClickListener2(this,arg1));
		return activity.advertViews.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view itself as the page key, so an identity comparison is
		// enough.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so pages are rebuilt from the activity's lists.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}
}
