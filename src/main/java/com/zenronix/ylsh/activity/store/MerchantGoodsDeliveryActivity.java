/*
 * Shows one merchant passed as a MerchantVo extra: a banner of its goods thumbnails with dot
 * indicators, the merchant name and address, call and navigation buttons, and a fully expanded
 * list of its goods. onCreate runs loadMerchant before initViews, because initViews builds the
 * pager and dots from bannerImages and reads the merchant. loadMerchant also starts a keyword
 * search by merchant name whose reply goes to MerchantGoodsDeliveryMerchantCallback. The store
 * info, dial and navigation actions read merchantMobile, a package-visible field that none of
 * these methods assigns.
 */
package com.zenronix.ylsh.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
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
import com.zenronix.ylsh.adapter.GoodsAdapter3;
import com.zenronix.ylsh.api.PayMerchantListRequest;
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.bean.MerchantVo;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantGoodsDeliveryActivity extends Activity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
	private View header;
	private TextView backButton;
	private TextView titleText;

	private TextView merchantNameText;
	private View phoneButton;
	private View navigationButton;
	TextView addressText;
	private TextView emptyText;
	
	private TextView merchantTagText;
	private ListView goodsList;
	
	private List<ImageView> bannerImages;
	private View bannerLayout;
	private View indicatorLayout;
	ViewPager banner;
	private ImageView[] indicators;

	private MerchantGoodsDeliveryPagerAdapter bannerAdapter;
	
	MerchantMobileVo merchantMobile;
	private GoodsAdapter3 goodsAdapter;

	private MerchantVo merchant;
	long merchantId;
	List<GoodsVo> goodVos = new ArrayList<GoodsVo>();

	/**
	 * Copies the merchant's distance and id string onto each of its goods before adding them to
	 * goodVos, so every list and banner item carries them; one thumbnail ImageView per item is
	 * then loaded with Picasso, showing the default icon while loading and on error.
	 */
	private void loadMerchant() {
		this.merchant = ((MerchantVo) this.getIntent().getSerializableExtra("MerchantVo"));
		String query = merchant.getName();
		
		merchantId = merchant.getId();
		
		this.searchGoods(query);
		
		String distance = merchant.getDistance();
		String mid = merchant.getId() + "";
		
		List<GoodsVo> goods = merchant.getGoodVoList();
		if(goods != null)
		{
			for(GoodsVo good : goods)
			{
				good.setDistance(distance);
				good.setMercIdString(mid);
			}
			
			this.goodVos.addAll(goods);
		}
		
		bannerImages = new ArrayList<ImageView>();
		
		// bannerImages ends up with exactly one image per entry of goodVos, in the same order.
		for (int i = 0; i< this.goodVos.size(); i++) {
			ImageView imageView = new ImageView(this);
			Picasso.with(this)
					.load("http://203.0.113.10/upl/uploads" + this.goodVos.get(i).getThumbnailImageUrl())
					.placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
					.into(imageView);
			
			this.bannerImages.add(imageView);
		}
	}
	
	/**
	 * Requests page 1 with a count of 100000000, so the whole result arrives as a single page; the
	 * progress dialog is shown before the request is queued.
	 */
	private void searchGoods(String query)
	{
		MyProgressDialog.show(this, "查询中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyword", query);
		
		params.put("count", "100000000");
		params.put("page", "1");
		PayMerchantListRequest command = new PayMerchantListRequest(params);
		command.addEntry("", new MerchantGoodsDeliveryMerchantCallback(this));

		CommandService.enqueueFirst(command);
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		header = findViewById(R.id.header);
		backButton = (TextView) header.findViewById(R.id.back);
		titleText = (TextView) header.findViewById(R.id.title);
		
		backButton.setOnClickListener(this);
		
		titleText.setText("商家商品");
		
		bannerLayout = findViewById(R.id.bannerLayout);
		indicatorLayout = findViewById(R.id.bannerIndicatorLayout);
		banner = (ViewPager) findViewById(R.id.banner);
		merchantNameText = (TextView) findViewById(R.id.merchant_name);
		merchantTagText = (TextView) findViewById(R.id.tag);
		
		addressText = (TextView) findViewById(R.id.address);
		phoneButton = findViewById(R.id.phone_layout);
		navigationButton = findViewById(R.id.navigation_layout);
		emptyText = (TextView) findViewById(R.id.empty_hint);
		emptyText.setVisibility(View.GONE);
		goodsList = (ListView) findViewById(R.id.listView);
		
		// The second lookup casts the same banner view, so a layout where it is not a
		// RelativeLayout fails here with a ClassCastException.
		bannerLayout = (RelativeLayout) findViewById(R.id.bannerLayout);
		
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
        
        layout.width = dm.widthPixels;
        // The banner keeps a 640:384 ratio to the screen width: 1080 px wide gives 1080 * 384 /
        // 640 = 648 px high. The cast above requires the banner's parent to be a LinearLayout.
        layout.height = dm.widthPixels * 384 / 640;

        bannerLayout.setLayoutParams(layout);

		indicatorLayout = (LinearLayout) findViewById(R.id.bannerIndicatorLayout);
		
		this.bannerAdapter = new MerchantGoodsDeliveryPagerAdapter(this, this, this.bannerImages);
		
		banner = (ViewPager) findViewById(R.id.banner);
		banner.setAdapter(bannerAdapter);
		
		banner.setOnPageChangeListener(this);

		Handler handler = new Handler();
		
		// The first banner step runs after 5 seconds; the runnable receives the same handler, so
		// it can post further steps itself.
		handler.postDelayed(new MerchantGoodsDeliveryBannerRunnable(this, handler), 5000);

		indicators = new ImageView[bannerImages.size()];

		for (int i = 0; i< bannerImages.size(); i++) {
			ImageView lay = new ImageView(this);
			// Each dot is 7 by 7 px with 5 px margins on either side.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(7, 7);
			lp.setMargins(5, 0, 5, 0);
			lay.setLayoutParams(lp);

			indicators[i] = lay;
			
			// With a single image its dot gets no drawable, so no indicator is visible; with more,
			// the first dot starts selected as dots1.
			if(bannerImages.size() > 1)
				if (i == 0)
					indicators[i].setImageResource(R.drawable.dots1);
				else
					indicators[i].setImageResource(R.drawable.dots2);

			((ViewGroup) indicatorLayout).addView(lay);
		}
		
		merchantNameText.setText(merchant.getName());
		addressText.setText(merchant.getAddres());
		merchantNameText.setOnClickListener(this);
		addressText.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		navigationButton.setOnClickListener(this);
		
		goodsAdapter = new GoodsAdapter3(this, goodVos);
		goodsList.setAdapter(goodsAdapter);
		
		// Must follow setAdapter, because setListViewHeight reads the adapter and returns without
		// change when there is none.
		setListViewHeight(goodsList);
		
		goodsList.setOnItemClickListener(this);
	}
	
	/**
	 * 按所有子项的高度设置ListView的高度，使其完全展开
	 * */
	public void setListViewHeight(ListView listView) {  

        // 获取ListView对应的Adapter  

        ListAdapter listAdapter = listView.getAdapter();   

        if (listAdapter == null) {  

            return;  

        }  

        int totalHeight = 0;  

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目  

            View listItem = listAdapter.getView(i, null, listView);

            listItem.measure(0, 0); // 计算子项View 的宽高  

            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度  

        }  

        ViewGroup.LayoutParams params = listView.getLayoutParams();  

        // Three rows of 100 px with 2 px dividers give 300 + 2 * 2 = 304 px; max keeps an empty
        // list at 0 instead of a negative divider count.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));  

        // listView.getDividerHeight()获取子项间分隔符的高度  

        // params.height设置ListView完全显示需要的高度  

        listView.setLayoutParams(params); 
        
    }  

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageSelected(int position) {
		// The selected position gets dots1 and every other dot dots2, matching the starting state
		// set in initViews.
		for (int i = 0; i < this.goodVos.size(); i++) {
			if (i == position)
				indicators[i].setImageResource(R.drawable.dots1);
			else
				indicators[i].setImageResource(R.drawable.dots2);
		}
	}

	@Override
	public void onClick(View v) {
		Intent storeInfo;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.merchant_name:
			storeInfo = new Intent(this, StoreInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("merchantMobileVo", merchantMobile);
			storeInfo.putExtras(bundle);
			startActivity(storeInfo);
			break;
		case R.id.address:
			storeInfo = new Intent(this, StoreInfoActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putSerializable("merchantMobileVo", merchantMobile);
			storeInfo.putExtras(bundle2);
			startActivity(storeInfo);
			break;

		// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
		// the user.
		case R.id.phone_layout:
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ merchantMobile.getPhone())));
			break;

		// Passes the merchant's coordinates to StoreAddrActivity under "Longitude" and "Latitude".
		case R.id.navigation_layout:
			Intent intent = new Intent(this, StoreAddrActivity.class);
			intent.putExtra("Longitude", merchantMobile.getLongitude());
			intent.putExtra("Latitude", merchantMobile.getLatitude());
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchant_goods_delivery_activity);

		loadMerchant();
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position indexes the merchant's own goods list; the detail screen gets the
		// goods ID and its merchant id as a string, with "TAGS" under "key", and the bundle added
		// below is empty.
		Intent intent = new Intent(this, GoodsInfoActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key", "TAGS");
		Bundle bundle = new Bundle();

		GoodsVo vo = merchant.getGoodVoList().get(position);
		intent.putExtra("ID", vo.getId());
		intent.putExtra("mid", vo.getMerchant().getId()+"");

		intent.putExtras(bundle);
		startActivity(intent);
	}
}
