/*
 * Runs a home screen that requests config tags and adverts while its views are being found, builds
 * the menu row, starts location lookup when a network is present, and shows goods in goodsList.
 * Each request is queued through CommandService.enqueueFirst with a callback bound to this
 * activity, and the callbacks work on its package-visible fields and views. onCreate fixes the
 * order: findViews, initData, bindListeners, then location and a receiver for "SysGoodVo"
 * broadcasts. onStart and onStop start and stop a scheduler that runs the advert auto-scroll task
 * every five seconds.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.adapter.ImageTextAdapter;
import com.zenronix.ylsh.adapter.NearbyGoodsAdapter;
import com.zenronix.ylsh.api.ActTagsQuery;
import com.zenronix.ylsh.api.ActivityByIdQuery;
import com.zenronix.ylsh.api.AdvertisesRequest;
import com.zenronix.ylsh.api.GroupedGoodsRequest;
import com.zenronix.ylsh.api.MerchantActivityDetailRequest;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysAdvertVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.util.PreferenceHelper;
import com.zenronix.ylsh.util.VoiceInputHelper;
import com.zenronix.ylsh.widget.HorizontalListView;
import com.zenronix.ylsh.widget.MyImageView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UnionPayHomeActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	int advertIndex = 0;
	private LinearLayout locationLayout;
	private TextView locationText;
	LinearLayout categoryLayout;
	private MyImageView imageTypeOne;
	private MyImageView imageTypeThree;
	private MyImageView imageTypeTwo;
	private LinearLayout typeOneLayout;
	View searchContainer;
	EditText searchEdit;
	private View searchClear;
	private ImageButton searchButton;
	private HorizontalListView categoryList;
	HorizontalListView brandList;
	private PicCacheManager appHelper;
	TextView advertMemo;
	ViewPager advertPager;
	List<ImageView> advertViews;
	List<View> indicatorViews;
	/**
	 * Created in each onStart and shut down in each onStop, so the auto-scroll task runs only
	 * between those two calls.
	 */
	private ScheduledExecutorService scheduler;
	ArrayList<SysAdvertVo> adverts;
	LinearLayout indicatorLayout;
	private TextView cityText;
	private List<String> historyList = new ArrayList<String>();
	private ArrayList<HashMap<String, Object>> menuItems;
	/**
	 * menuIcons and menuTitles are parallel arrays. initData reads a title at each icon
	 * index, so both must keep the same length and order.
	 */
	private int[] menuIcons = { R.drawable.advert_pssm, R.drawable.union_inquiry, R.drawable.union_libao, R.drawable.icon_jcyh};
	String menuTitles[] = {"配送上门", "交通违法缴费", "商家", "优惠券"};
	ListView goodsList;
	NearbyGoodsAdapter goodsAdapter;
	
	boolean isLocating = true;
	String locatingText = "正在定位中...";
	String cityName;
	/**
	 * These are boxed Floats, so they stay null until something assigns them.
	 */
	Float longitude;
	Float latitude;
	private LocationClient locationClient;
	ArrayList<SysGoodVo> goods = new ArrayList<SysGoodVo>();
	List<MerchantMobileVo> merchants;
	Handler homeHandler = new BannerHandler(this);
	Handler dataHandler = new NearbySearchHandler(this);
	
	@Override
	public void findViews() {
		super.findViews();
		// Config and adverts are requested from inside findViews, so both are queued before
		// initData and bindListeners run.
		this.loadSysConfig();
		locationLayout = (LinearLayout) findViewById(R.id.live_location_layout);
		locationText = (TextView) findViewById(R.id.live_location_text);
		imageTypeOne = (MyImageView) findViewById(R.id.image_type_one);
		imageTypeThree = (MyImageView) findViewById(R.id.image_type_three);
		imageTypeTwo = (MyImageView) findViewById(R.id.image_type_two);
		typeOneLayout = (LinearLayout) findViewById(R.id.type_one_layout);
		categoryLayout = (LinearLayout) findViewById(R.id.type_layout);
		brandList = (HorizontalListView) findViewById(R.id.brand_layout);
		// The brand strip height is a third of the screen width in pixels, for example 360 on a
		// 1080-pixel-wide display.
		LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				(getWindowManager().getDefaultDisplay().getWidth() / 3) * 1);
		brandList.setLayoutParams(ly);
		categoryList = (HorizontalListView) findViewById(R.id.category_list_layout);

		cityText = (TextView) findViewById(R.id.city_text);
		cityName = PreferenceHelper.getInstance(appContext).getString(
				MainApplication.dwCityKey);
		// Only an empty stored value falls back to the default city. The default is then also
		// saved, so later reads of dwCityKey find it.
		if (!"".equals(cityName)) {
			cityText.setText(cityName);
		} else {
			cityText.setText("合肥市");
			cityName = "合肥市";
			PreferenceHelper.getInstance(appContext).putString(
					MainApplication.dwCityKey, "合肥市");
		}
		Drawable drawable = getResources().getDrawable(R.drawable.location);
		/// 这一步必须要做,否则不会显示.
		int pixel = DensityUtil.dip2px(this, Integer.parseInt("28"));
		drawable.setBounds(0, 0, pixel, pixel);
		cityText.setCompoundDrawables(drawable, null, null, null);

		indicatorLayout = (LinearLayout) findViewById(R.id.dot_indicator_layout);
		appHelper = PicCacheManager.getInstance();
		// The adverts request is only queued here. The pager and memo views that advert data is
		// meant for are looked up just below.
		loadAdverts();
		
		advertPager = (ViewPager) findViewById(R.id.live_adpager);
		advertMemo = (TextView) findViewById(R.id.live_store_name);
		advertViews = new ArrayList<ImageView>();
		advertPager.setOnPageChangeListener(new AdvertPageChangeListener(this));
		// 初始化商品列表
		goodsList = (ListView) findViewById(R.id.home_generic_list);
		// 初始化搜索框布局
		searchEdit = (EditText) findViewById(R.id.home_searchEdit);
		searchEdit.setVisibility(View.VISIBLE);
		searchEdit.setHint("搜索商家");
		searchContainer = findViewById(R.id.home_historyContainer);
		searchClear = findViewById(R.id.home_searchClear);
		searchClear.setVisibility(View.VISIBLE);
		searchButton = (ImageButton) findViewById(R.id.home_searchButton);
		searchButton.setOnClickListener(this);
	}
	
	/**
	 * Queues a query for the first page of one merchant matching mercId, with followed set to 0.
	 * StoreInfoCallback receives the reply.
	 */
	public void loadMerchantInfo(String mercId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mercId", mercId);
		params.put("count", "1");
		params.put("page", "1");
		params.put("followed", "0");
		
		MerchantListQuery query = new MerchantListQuery(params);
		query.addEntry("", new StoreInfoCallback(this));
		CommandService.enqueueFirst(query);
	}

	/**
	 * Only activityId goes into the request. The id and type are handed to
	 * ActivityDetailCallback2, which receives the reply after the progress dialog is shown.
	 */
	public void loadActivity(final String activityId, final String memo, final int type) {
		MyProgressDialog.show(this, "加载活动...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityId", activityId);
		MerchantActivityDetailRequest request = new MerchantActivityDetailRequest(params);
		request.addEntry("",
				new ActivityDetailCallback2(this, activityId, type));
		CommandService.enqueueFirst(request);		
	}
	
	/**
	 * Asks for page 1, with a count of 10, of goods matching title near the given coordinates,
	 * using isHost 1 and gdType 2 as fixed filters. MerchantResultCallback receives the reply.
	 */
	public void searchGoods(String lng, String lat, String title) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyword", title);
		params.put("longitude", lng);
		params.put("latitude", lat);
		params.put("isHost", "1");
		params.put("gdType", "2");
		params.put("page", "1");
		params.put("count", "10");
		GroupedGoodsRequest query = new GroupedGoodsRequest(params);
		query.addEntry("", new MerchantResultCallback(this));
		CommandService.enqueueFirst(query);
	}
	
	/**
	 * 活动入口的点击事件，按所点入口打开对应类型的活动列表
	 */
	public void activity_onclick(View v){
		// image_type_one maps to type 1, image_type_two to 2, image_type_three to 3 and image_type
		// to 4, and any other id does nothing. intent is declared in the first case and reused by
		// the later ones because all cases share one switch scope.
		switch (v.getId()) {
		case R.id.image_type_one:
			Intent intent = new Intent(UnionPayHomeActivity.this, JcActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.image_type:
			intent = new Intent(UnionPayHomeActivity.this, JcActivity.class);
			intent.putExtra("type", 4);
			startActivity(intent);
			break;
		case R.id.image_type_three:
			intent = new Intent(UnionPayHomeActivity.this, JcActivity.class);
			intent.putExtra("type", 3);
			startActivity(intent);
			break;
		case R.id.image_type_two:
			intent = new Intent(UnionPayHomeActivity.this, JcActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			break;

		}
	}

	@Override
	public void initData() {
		super.initData();
		menuItems = new ArrayList<HashMap<String, Object>>();
		// One map is built per icon index, holding the icon id under "image" and the matching
		// title under "text".
		for(int i=0; i<menuIcons.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("image", menuIcons[i]);
			item.put("text", menuTitles[i]);
			menuItems.add(item);
		}
		// categoryList is assigned in findViews, so initData must run after it, as onCreate does.
		categoryList.setAdapter(new ImageTextAdapter(appContext, selfActivity, menuItems));
	}
	
	public void loadGoodsById(final String id) {
		MyProgressDialog.show(this, "加载活动...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		ActivityByIdQuery query = new ActivityByIdQuery(params);
		query.addEntry("", new YlActivityCallback(this));
		CommandService.enqueueFirst(query);		
	}
	
	@Override
	public void bindListeners() {
		super.bindListeners();
		// These listeners attach to views found in findViews, so this method must run after it.
		// The menu row gets MenuItemClickListener2, while this activity's onItemClick serves only
		// the goods list.
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		cityText.setOnClickListener(this);
		goodsList.setOnItemClickListener(this);
		categoryList.setOnItemClickListener(new MenuItemClickListener2(this));
	}

	public void loadAdverts() {
		Map<String, String> params = new HashMap<String, String>();
		AdvertisesRequest request = new AdvertisesRequest(params, this);
		request.addEntry("", new AdvertCallback2(this));
		CommandService.enqueueFirst(request);		
	}
	
	public void loadSysConfig() {
		Map<String, String> params = new HashMap<String, String>();
		ActTagsQuery query = new ActTagsQuery(params);
		query.addEntry("", new ActTagCallback(this));
		CommandService.enqueueFirst(query);		
	}
	
	public void startLocation() {
		// A restart replaces the client, so the one it replaces is stopped.
		if (locationClient != null) {
			locationClient.stop();
		}
		locationClient = new LocationClient(getApplicationContext());   //声明LocationClient类
		// Each location result goes to a UnionLocationListener that holds this activity.
		locationClient.registerLocationListener(new UnionLocationListener(this));    //注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);//设置定位模式
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); //返回的定位结果是百度经纬度
		option.setIsNeedAddress(true);// 需要地址信息
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();  //调用此方法开始定位
		locationClient.requestLocation();
	}
	
	/**
	 * Only RESULT_OK is handled. Request 2 comes from the city picker opened in onClick, and its
	 * chosen city is saved and shown. Request 3 saves and shows locatingText as the city. Any
	 * other request code is ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				cityName = data.getStringExtra("cityNameString");
				PreferenceHelper.getInstance(appContext).putString(
						MainApplication.dwCityKey, cityName);
				cityText.setText(cityName);
			}
			if (requestCode == 3) {
				cityName = locatingText;
				PreferenceHelper.getInstance(appContext).putString(
						MainApplication.dwCityKey, locatingText);
				cityText.setText(locatingText);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// The two checks are independent, and a view id matches at most one of them. The city text
		// opens DwActivity with request code 2, which onActivityResult handles.
		if (v.getId() == R.id.city_text) {
			Intent cityIntent = new Intent(appContext, DwActivity.class);
			startActivityForResult(cityIntent, 2);
		}
		if (v.getId() == R.id.home_searchButton) {
			VoiceInputHelper.showVoiceDialog(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_union_pay);
		findViews();
		initData();
		bindListeners();
		// Location starts only when the network check passes. Otherwise the stored or default city
		// set in findViews stays.
		if (isNetworkAvailable(appContext)){
			startLocation();
		}
		// The receiver listens for the "SysGoodVo" action. onDestroy unregisters it, so each
		// create has a matching unregister.
		IntentFilter filter = new IntentFilter();
		filter.addAction("SysGoodVo");
		this.registerReceiver(goodsReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(goodsReceiver);
		// The null check is needed because startLocation never runs when the network check fails,
		// which leaves locationClient null.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
	
	/**
	 * Field initializers run before onCreate, so goodsReceiver already exists when onCreate
	 * registers it, even though it is declared further down.
	 */
	private BroadcastReceiver goodsReceiver = new GoodCollectReceiver(this);
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped good is read from goodsAdapter by position, so the adapter must be set before
		// the list can be tapped. The good travels serialized under "SysGoodVo", and its merchant
		// id travels separately under "mid".
		Intent intent = new Intent(appContext, GoodsInfoActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key", "GROUPBUYING");
		Bundle bundle = new Bundle();
		SysGoodVo good = (SysGoodVo) goodsAdapter.getItem(position);
		intent.putExtra("mid", good.getMercIdString());
		bundle.putSerializable("SysGoodVo", good);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onStart() {
		// A new executor is created on every start because one shut down in onStop cannot accept
		// tasks again. The first scroll runs 5 seconds after start, then every 5 seconds.
		scheduler = Executors
                .newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new AdvertAutoScrollTask(this), 5, 5,
                TimeUnit.SECONDS);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
        // Shutting down keeps the periodic scroll task from running again after this stop.
        scheduler.shutdown();
        super.onStop();
	}
}
