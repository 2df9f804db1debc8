/*
 * Pages the goods info banner from a list of ImageViews: a view is added when its page is created,
 * removed when the page is destroyed, and serves as that page's key.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 
 * @ClassName: MerchantGoodsInfoPagerAdapter
 * @Description: 基于图片加载适配器
 */
class MerchantGoodsInfoPagerAdapter extends PagerAdapter {
	final MerchantGoodsInfoActivity activity;

	public MerchantGoodsInfoPagerAdapter(MerchantGoodsInfoActivity activity, Context context,
			List<ImageView> images) {
		super();
		this.activity = activity;
		this.images = images;
	}

	/**
	 * The list is shared with the caller, and its size sets the page count.
	 */
	private List<ImageView> images;

	@Override
	public void destroyItem(ViewGroup container, int position,
			Object object) {
		((ViewPager) container).removeView(images.get(position));
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(
			ViewGroup container, int position) {
		((ViewPager) container).addView(images.get(position));
		// The modulo leaves position unchanged here, because position never reaches images.size().
		return images.get(position % images.size());
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The key object is the view itself, so a plain identity check is enough.
		return arg0 == arg1;
	}
}
