/*
 * Shows one merchant, passed in the launching Intent as a serialized MerchantMobileVo, with a
 * swipeable banner of its goods' small images and page dots, its name, distance and address, and a
 * full-height list of its goods. onCreate must call loadData before initViews, because loadData
 * fills goodVos and bannerImages, which initViews hands to the pager adapter, the dot row and the
 * list adapter. The activity is its own listener: pager page changes move the highlighted dot, and
 * taps on the name, address, phone, navigation view and list rows each start another screen. Index
 * i means the same good in goodVos, bannerImages, dotViews and the list.
 */
package com.zenronix.ylsh.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.NearbyGoodsAdapter;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.util.ArrayList;
import java.util.List;

public class MerchantGoodsInfoActivity extends Activity implements
		OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {

	private View headerView;
	private TextView backView, titleView;

	private View bannerContainer;
	private View dotContainer;
	private TextView nameView;
	private TextView distanceView;
	private TextView addressView;
	private View phoneView;
	private View navView;
	private ListView goodsList;

	ViewPager bannerPager;
	private MerchantGoodsInfoPagerAdapter bannerAdapter;
	private NearbyGoodsAdapter goodsAdapter;

	private List<ImageView> bannerImages;
	private ImageView[] dotViews;

	private MerchantMobileVo merchant;

	/**
	 * Holds the merchant's goods after loadData has stamped the merchant's distance and id onto
	 * each one; it stays empty when the merchant has no goods list.
	 */
	List<SysGoodVo> goodVos = new ArrayList<SysGoodVo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant);

		// Must run before initViews, which reads merchant, goodVos and bannerImages; reversing the
		// calls would hand null or empty data to the adapters.
		loadData();
		initViews();
	}

	private void loadData() {
		// A missing "MerchantMobileVo" extra leaves merchant null, and the next line then throws a
		// NullPointerException.
		merchant = (MerchantMobileVo) this.getIntent().getSerializableExtra(
				"MerchantMobileVo");

		String distance = merchant.getDistance();
		String mid = merchant.getMid();
		List<SysGoodVo> goods = merchant.getGoodVos();
		// With a null goods list, goodVos stays empty, so the banner, the dots and the list all
		// come out empty.
		if (goods != null) {
			for (SysGoodVo goodVo : goods) {
				// Copies the merchant's distance and id into each good, so a good opened from the
				// list in onItemClick still carries its merchant id.
				goodVo.setDistance(distance);
				goodVo.setMercIdString(mid);
			}
			goodVos.addAll(goods);
		}

		bannerImages = new ArrayList<ImageView>();
		// Builds one ImageView per good; Picasso loads the image asynchronously from the uploads
		// path plus getSmallImgPath1 and shows the default banner drawable while loading or on
		// failure.
		for (int i = 0; i < goodVos.size(); i++) {
			ImageView imageView = new ImageView(this);
			Picasso
					.with(this)
					.load("http://203.0.113.10/upl/uploads"
							+ goodVos.get(i).getSmallImgPath1())
					.placeholder(R.drawable.default_merchant_banner)
					.error(R.drawable.default_merchant_banner).into(imageView);
			bannerImages.add(imageView);
		}

	}

	private void initViews() {

		headerView = findViewById(R.id.header);
		backView = (TextView) headerView.findViewById(R.id.back);
		titleView = (TextView) headerView.findViewById(R.id.title);
		backView.setOnClickListener(this);
		titleView.setText("商家商品");
		
		
		bannerContainer = findViewById(R.id.activity_merchant_banner_container);
		dotContainer = findViewById(R.id.activity_merchant_banner_dots);
		bannerPager = (ViewPager) findViewById(R.id.activity_merchant_banner_pager);

		nameView = (TextView) findViewById(R.id.activity_merchant_name_text);
		distanceView = (TextView) findViewById(R.id.activity_merchant_distance);
		addressView = (TextView) findViewById(R.id.activity_merchant_address);
		phoneView = findViewById(R.id.activity_merchant_phone);
		navView = findViewById(R.id.activity_merchant_nav);

		goodsList = (ListView) findViewById(R.id.activity_order_list);

		bannerContainer = (RelativeLayout) findViewById(R.id.activity_merchant_banner_container);
		DisplayMetrics dMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		// The cast assumes the banner container's parent is a LinearLayout; any other parent type
		// makes this line throw ClassCastException.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerContainer
				.getLayoutParams();
		lp.width = dMetrics.widthPixels;
		// Keeps a 640:384 aspect at full screen width; multiplying before dividing keeps integer
		// precision, e.g. 1080 px wide gives 1080*384/640 = 648 px tall.
		lp.height = dMetrics.widthPixels * 384 / 640;
		bannerContainer.setLayoutParams(lp);

		dotContainer = (LinearLayout) findViewById(R.id.activity_merchant_banner_dots);
		bannerAdapter = new MerchantGoodsInfoPagerAdapter(this, this, bannerImages);
		bannerPager = (ViewPager) findViewById(R.id.activity_merchant_banner_pager);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(this);

		// Schedules the banner runnable to run once after 5000 ms on this thread's Handler,
		// passing the handler along with it.
		Handler handler = new Handler();
		handler.postDelayed(
				new MerchantGoodsInfoBannerRunnable(this,
						handler), 5000L);

		// One 7x7 px dot per banner image, with 5 px margins on each side.
		dotViews = new ImageView[bannerImages.size()];
		for (int i = 0; i < bannerImages.size(); i++) {
			ImageView dotImage = new ImageView(this);
			LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(7, 7);
			dlp.setMargins(5, 0, 5, 0);
			dotImage.setLayoutParams(dlp);
			dotViews[i] = dotImage;
			// With zero or one image no drawable is set, so a single dot stays blank; otherwise
			// dot 0 starts highlighted (shop_round1) and the rest use shop_round2.
			if (bannerImages.size() > 1) {
				if (i == 0)
					dotViews[i].setImageResource(R.drawable.shop_round1);
				else
					dotViews[i].setImageResource(R.drawable.shop_round2);
			}
			((ViewGroup) dotContainer).addView(dotImage);
		}

		nameView.setText(merchant.getName());
		// The distance string is parsed and divided by 1000 to show kilometres with one decimal,
		// e.g. "1234" gives "1.2km"; a non-numeric string throws NumberFormatException.
		distanceView.setText(String.format("%.1f",
				Double.parseDouble(merchant.getDistance()) / 1000.0) + "km");
		addressView.setText(merchant.getAddress());

		nameView.setOnClickListener(this);
		addressView.setOnClickListener(this);
		phoneView.setOnClickListener(this);
		navView.setOnClickListener(this);

		goodsAdapter = new NearbyGoodsAdapter(this, goodVos);
		goodsList.setAdapter(goodsAdapter);
		// Has to follow setAdapter, because adjustListHeight reads the list's adapter and returns
		// without doing anything when there is none.
		adjustListHeight(goodsList);

		goodsList.setOnItemClickListener(this);

	}

	/**
	 * Sets the list's height to the sum of every row's natural height plus the dividers between
	 * rows, so that all rows show at once; e.g. 3 rows of 100 px with a 2 px divider give 300 +
	 * 2*2 = 304 px, and an empty adapter gives 0.
	 */
	public void adjustListHeight(ListView myListView) {
		ListAdapter myListAdapter = myListView.getAdapter();
		if (myListAdapter == null) {
			return;
		}
		// get listview height
		int totalHeight = 0;
		int adapCount = myListAdapter.getCount();
		for (int size = 0; size < adapCount; size++) {
			View listItem = myListAdapter.getView(size, null, myListView);
			// Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so each freshly built row
			// reports its unconstrained height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		// Change the height of the ListView
		ViewGroup.LayoutParams params = myListView.getLayoutParams();
		params.height = totalHeight
				+ (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
		myListView.setLayoutParams(params);
	}

	@Override
	public void onClick(View view) {

		Intent intent = null;

		switch (view.getId()) {
		// The address and the name both open StoreInfoActivity with the whole merchant under
		// "merchantMobileVo", spelled with a lowercase m unlike the key read in loadData.
		case R.id.activity_merchant_address:
			intent = new Intent(this, StoreInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("merchantMobileVo", merchant);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.activity_merchant_name_text:
			intent = new Intent(this, StoreInfoActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("merchantMobileVo", merchant);
			intent.putExtras(bundle);
			this.startActivity(intent);
			break;
		case R.id.activity_merchant_phone:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + merchant.getPhone()));
			startActivity(intent);
			break;
		case R.id.activity_merchant_nav:
			intent = new Intent(this, StoreAddrActivity.class);
			intent.putExtra("Longitude", merchant.getLongitude());
			intent.putExtra("Latitude", merchant.getLatitude());
			startActivity(intent);
			break;
		default:
			break;
		}

	}


	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		// goodVos.size() equals dotViews.length, since both come from the same goods, so each dot
		// is visited once and only the selected page's dot is highlighted.
		for (int i = 0; i < goodVos.size(); i++) {
			if (i == index) {
				dotViews[i].setImageResource(R.drawable.shop_round1);
			} else {
				dotViews[i].setImageResource(R.drawable.shop_round2);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes goodVos directly, because the list adapter was built from that same
		// list; the target screen receives the "GROUPBUYING" key, the merchant id and the good
		// itself.
		Intent intent = new Intent(this, GoodsInfoActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key", "GROUPBUYING");
		Bundle bundle = new Bundle();
		SysGoodVo bo = goodVos.get(position);
		intent.putExtra("mid", bo.getMercIdString());
		bundle.putSerializable("SysGoodVo", bo);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
