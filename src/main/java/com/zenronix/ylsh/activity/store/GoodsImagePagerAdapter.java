package com.zenronix.ylsh.activity.store;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zenronix.ylsh.R;

/**
 * Feeds the goods detail pager. Each page shows one of the activity's prebuilt ImageViews, filled
 * by Picasso from the good's big image list.
 */
class GoodsImagePagerAdapter extends PagerAdapter {

	final GoodsInfoActivity activity;

	GoodsImagePagerAdapter(GoodsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The page count follows imageViews, not the image list, so the two lists must be the same
		// length and in the same order.
		return activity.imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view itself as the page key, so an identity check is enough.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The relative image path is added to a fixed base URL; the same drawable is shown while
		// loading and on error.
		com.squareup.picasso.Picasso.with(activity).load("http://203.0.113.10/upl/uploads" + activity.goodVo.getBigImgList().get(position))
				.placeholder(R.drawable.good_fiy35x35).error(R.drawable.good_fiy35x35)
                .into(activity.imageViews.get(position));
		((ViewPager) container).addView((View) activity.imageViews.get(position));
		// The ImageView is returned as the page object and is what destroyItem later removes.
		return activity.imageViews.get(position);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returns null, so the pager keeps no adapter state across recreation.
		return null;
	}

}
