/*
 * Home menu screen with a title bar, an advert banner pager with page dots, and a grid of feature
 * entries. initViews fills the grid by pairing gridIcons[i] with gridLabels[i] and queues the
 * advert request, whose AdvertCallback gets this activity. onStart creates a single-thread
 * scheduler that runs AutoScrollTask every 4 seconds, and onStop shuts it down. A fresh scheduler
 * is made on each start because a shut-down executor cannot take new tasks.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.ylactivity.YlActivity;
import com.zenronix.ylsh.adapter.ImageTextAdapter;
import com.zenronix.ylsh.api.AdvertisesRequest;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysAdvertVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.util.PicCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MenuActivity extends BaseActivity implements OnClickListener {

	private PicCacheManager sharedHelper;
	private ArrayList<HashMap<String, Object>> gridItems;
	private GridView gridView;
	TextView cityView;
	ViewPager adPager;
	List<ImageView> dotViews;
	List<View> pageViews;
	private ScheduledExecutorService scheduler;
	ArrayList<SysAdvertVo> adverts;
	LinearLayout dotLayout;
	private TextView backButton, titleText, rightText;
	/**
	 * Must stay in the same order as gridLabels. The grid loop runs over gridIcons.length, so a
	 * shorter label array throws and extra labels are ignored.
	 */
	private int[] gridIcons = new int[] { R.drawable.zzdd, R.drawable.tg, R.drawable.index_merchant,
			R.drawable.index_discount, R.drawable.yhk, R.drawable.index_scrapcard, R.drawable.index_collect_get,
			R.drawable.hz, R.drawable.null_pay, R.drawable.jtwf };
	String[] gridLabels = new String[] { "自助买单", "团购", "周边商户", "优惠券", "银行卡优惠", "刮刮卡", "精选", "晒单有奖", "0元购", "交通违法缴费" };
	/**
	 * Index of the banner page currently shown.
	 */
	int currentPage = 0;
	private List<String> followedMerchants = new ArrayList<String>();
	Handler handler = new AdvertHandler(this);
	
	/**
	 * NEW_TASK is added to the intent before starting YlActivity.
	 */
	final void openYlActivity() {
		Intent intent =new Intent(this,YlActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	/**
	 * Queries a single merchant (count 1, page 1) by id with followed set to "0".
	 * MerchantInfoCallback receives this activity for the reply.
	 */
	public void checkFollowed(String merchantId) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("mercId", merchantId);
		paramMap.put("count", "1");
		paramMap.put("page", "1");
		paramMap.put("followed", "0");
		MerchantListQuery command = new MerchantListQuery(paramMap);
		command.addEntry("", new MerchantInfoCallback(MenuActivity.this));
		CommandService.enqueueFirst(command);
	}
	
	public void initViews(){
		backButton = (TextView) this.findViewById(R.id.backButton);
		titleText = (TextView) this.findViewById(R.id.titleText);
		rightText = (TextView) this.findViewById(R.id.rightText);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.INVISIBLE);
		titleText.setText("惠生活");

		Drawable yhIcon = getResources().getDrawable(R.drawable.index_yh_icon);
		// Converts 28 dp to pixels for the icon size. The bounds must be set explicitly because
		// setCompoundDrawables uses them as given.
		int iconSize = DensityUtil.dip2px(MenuActivity.this, Integer.parseInt("28"));
		yhIcon.setBounds(0, 0, iconSize, iconSize);
		backButton.setCompoundDrawables(yhIcon, null, null, null);
		dotLayout = (LinearLayout) this.findViewById(R.id.dotlayout);
		sharedHelper = PicCacheManager.getInstance();
		loadAds();
		adPager = (ViewPager) this.findViewById(R.id.adview);
		cityView = (TextView)this.findViewById(R.id.city_name);
		dotViews = new ArrayList<ImageView>();
		adPager.setOnPageChangeListener(new BannerPageListener(this));
		gridView = (GridView) this.findViewById(R.id.gridview);
		gridItems = new ArrayList<HashMap<String, Object>>();
		// Each grid item is a map whose "image" key holds the drawable id and "text" key holds the
		// label, read by ImageTextAdapter.
		for (int i = 0; i < gridIcons.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("image", gridIcons[i]);
			item.put("text", gridLabels[i]);
			gridItems.add(item);
		}
		gridView.setAdapter(new ImageTextAdapter(appContext, selfActivity, gridItems));
		gridView.setOnItemClickListener(new MenuItemClickListener(this));
		// A transparent selector removes the default highlight when a grid cell is pressed.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	public void loadAds() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Sends an empty parameter map with a null second argument.
		AdvertisesRequest command = new AdvertisesRequest(paramMap, null);
		command.addEntry("", new AdvertCallback(MenuActivity.this));
		CommandService.enqueueFirst(command);
	}

	@Override
	public void onClick(View v) {
		// No ids are handled, so clicks on backButton have no effect.
		switch (v.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_menu);
		initViews();
	}

	@Override
	protected void onStart() {
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// The first run is 4 seconds after start and then every 4 seconds, on the scheduler's own
		// thread rather than the UI thread.
		scheduler.scheduleAtFixedRate(new AutoScrollTask(this), 4, 4, TimeUnit.SECONDS);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Stops further scroll runs while the screen is not visible.
		scheduler.shutdown();
		super.onStop();
	}

}
