/*
 * Feeds a ViewPager from a fixed list of ImageViews, and each page's view also serves as its key
 * object.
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
	 * @ClassName: MerchantGoodsDeliveryPagerAdapter
	 * @Description: 基于图片加载适配器
	 */
	class MerchantGoodsDeliveryPagerAdapter extends PagerAdapter {
		final MerchantGoodsDeliveryActivity activity;

		public MerchantGoodsDeliveryPagerAdapter(MerchantGoodsDeliveryActivity activity, Context context,
				List<ImageView> images) {
			super();
			this.activity = activity;
			this.images = images;
		}

		/**
		 * The list is held by reference, and its size is the page count.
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
			// position is always below getCount, so the modulo returns the view just added; with 4
			// images, position 2 gives images.get(2).
			return images.get(position % images.size());
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Comparing by identity works because instantiateItem returns the view itself.
			return arg0 == arg1;
		}
	}
