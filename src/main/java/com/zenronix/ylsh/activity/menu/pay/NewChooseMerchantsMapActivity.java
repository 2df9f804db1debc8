/*
 * Lets the user pick a merchant, either by keyword search or from the merchants near the current
 * location, and can return the chosen merchant to the caller. The map view is hidden and the
 * address panel shown instead, the list's pull gestures are off, and a search starts from the
 * keyboard's send or Enter key. onCreate runs initData, findViews and bindListeners in that order,
 * and findViews starts location updates that go to ChooseMerchantsLocationListener. Both loaders
 * ask for page 1 with a very large count, and the merchants list feeds both the adapter and the
 * markers.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.adapter.MerchantListAdapter;
import com.zenronix.ylsh.api.PayMerchantListRequest;
import com.zenronix.ylsh.api.PayMerchantQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewChooseMerchantsMapActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;
	boolean firstLocate = true;
	private BitmapDescriptor markerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.store_location);
	/**
	 * Parallel to merchants: entry i is the marker for merchants.get(i), or null when that row's
	 * coordinates did not parse or the overlay could not be added.
	 */
	List<Marker> markers = new ArrayList<Marker>();
	InfoWindow infoWindow;
	PullToRefreshListView listView;
	/**
	 * loadMerchants compares this to PullDown and PullUp to adjust the page field; any other
	 * value, including null, leaves the field unchanged.
	 */
	String refreshMode;
	int page = 1;
	private int pageSize = 10;
	ArrayList<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();
	private MerchantListAdapter adapter;

	private void initMap() {
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		baiduMap.setMyLocationEnabled(true);
		UiSettings settings = baiduMap.getUiSettings();
		settings.setCompassEnabled(true);
		settings.setZoomGesturesEnabled(true);
		settings.setOverlookingGesturesEnabled(false);
	}

	/**
	 * 刷新列表
	 */
	final void refreshList() {
		// Call after merchants changes: this notifies the current adapter and rebuilds the markers
		// from the same list.
		adapter.notifyDataSetChanged();
		// 刷新图标
		refreshMarkers();
	}

	/**
	 * Replaces the adapter built in initData with a new one attached to listView, then draws
	 * markers for the current merchants.
	 */
	final void bindAdapter() {
		adapter = new MerchantListAdapter(appContext, merchants);
		listView.setAdapter(adapter);
		refreshMarkers();
	}

	private TextView backButton;
	private TextView titleText;

	private TextView searchButton;
	private View searchLayout;
	private EditText keywordInput;
	/** 隐藏的地址面板 */
	View mapPanel;

	@Override
	public void findViews() {
		super.findViews();
		mapView = (MapView) findViewById(R.id.map_panel);
		// 先将地图页面隐藏
		mapView.setVisibility(View.GONE);
		backButton = (TextView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_view);
		searchButton = (TextView) findViewById(R.id.right_button);
		// The right-hand search button is hidden; searching goes through keywordInput's editor
		// action instead.
		searchButton.setVisibility(View.GONE);
		searchButton.setText("搜索");
		searchLayout = findViewById(R.id.search_keyword_layout);
		keywordInput = (EditText) findViewById(R.id.search_keyword_input);
		keywordInput.setOnEditorActionListener(this);
		mapPanel = findViewById(R.id.address_panel);
		mapPanel.setVisibility(View.VISIBLE);

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// Mode.DISABLED turns off pull-to-refresh, matching loaders that always request page 1
		// with count 100000000.
		listView.setMode(Mode.DISABLED);

		titleText.setText("选择商家");

		initMap();
		// 开始定位
		startLocation();
		refreshMarkers();
	}


	/**
	 * 
	 * 从服务器搜索所有满足搜索内容的商家
	 * @param keyword 搜索输入框中的关键字
	 */
	public void searchMerchants(String keyword){
		// Shows the progress dialog, then sends the keyword with page 1 and count 100000000, a
		// single page large enough for the whole result. The reply goes to
		// NewMerchantsProgressCallback.
		MyProgressDialog.show(this, "查询中...");
		Map<String,String> params=new HashMap<String, String>();
		params.put("keyword", keyword);
		params.put("count", "100000000");
		params.put("page", "1");
		PayMerchantListRequest request=new PayMerchantListRequest(params);
		request.addEntry("", new NewMerchantsProgressCallback(this));
		CommandService.enqueueFirst(request);
	}
	
	/**
	 * 从网络加载列表
	 * 
	 * @param longitude
	 *            当前经度
	 * @param latitude
	 *            当前纬度
	 */
	public void loadMerchants(String longitude, String latitude) {
		if ("PullDown".equals(refreshMode)) {
			page = 1;
		} else if ("PullUp".equals(refreshMode)) {
			page++;
		}
		// Unlike searchMerchants, this sends coordinates rather than a keyword, with the same
		// fixed page 1 and count 100000000. It goes through PayMerchantQuery, and the reply goes
		// to NewMerchantsResultCallback.
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("longitude", longitude);
		queryParams.put("latitude", latitude);
		queryParams.put("count", "100000000");
		queryParams.put("page", "1");
		PayMerchantQuery request = new PayMerchantQuery(queryParams);
		request.addEntry("", new NewMerchantsResultCallback(this));
		CommandService.enqueueFirst(request);
	}

	@Override
	public void initData() {
		super.initData();
		// This adapter exists before findViews runs; bindAdapter replaces it when called.
		adapter = new MerchantListAdapter(this, merchants);
	}

	@Override
	public void bindListeners() {
		// Listeners are set here because listView, backButton and baiduMap are only assigned in
		// findViews.
		super.bindListeners();
		// 设置列表监听器监听列表点击事件
		listView.setOnItemClickListener(new NewMerchantListItemClickListener(this));
		// 设置列表刷新滚动监听器
		listView.setOnRefreshListener(new NewMerchantsRefreshListener(this));
		backButton.setOnClickListener(this);
		// 设置百度地图的点击事件
		baiduMap.setOnMapClickListener(new NewMerchantsMapClickListener(this));
		// 设置百度地图的标记点击事件
		baiduMap.setOnMarkerClickListener(new NewMerchantMarkerClickListener(this));
	}

	/**
	 * 开启定位
	 */
	public void startLocation() {
		// The options ask for high-accuracy positioning with GPS, bd09ll coordinates (Baidu's
		// latitude/longitude system), the address and the device direction. Location fixes go to
		// ChooseMerchantsLocationListener.
		locationClient = new LocationClient(getApplicationContext());
		locationClient
				.registerLocationListener(new ChooseMerchantsLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
	}

	/**
	 * 刷新地图上的标记
	 */
	public void refreshMarkers() {
		// If baiduMap is still null, clearing is skipped, and each addOverlay call below throws,
		// is caught and adds a null marker, so markers still gets one entry per merchant.
		if (baiduMap != null) {
			try {
				// 移除标记
				baiduMap.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		markers.clear();
		for (int i = 0; i < merchants.size(); i++) {
			// Parsed as double. A null or non-numeric string leaves a null marker for that row.
			double latitude;
			double longtitude;
			try {
				latitude = Double.parseDouble(merchants.get(i).getLatitude());
				longtitude = Double
						.parseDouble(merchants.get(i).getLongitude());
			} catch (RuntimeException e) {
				markers.add(null);
				continue;
			}
			LatLng latLng = new LatLng(latitude, longtitude);
			// Every marker shares markerIcon, zIndex 9 and draggable set to true.
			MarkerOptions options = new MarkerOptions().position(latLng)
					.icon(markerIcon).zIndex(9).draggable(true);
			Marker marker = null;
			try {
				marker = (Marker) baiduMap.addOverlay(options);
			} catch (Exception e) {
				e.printStackTrace();
			}
			markers.add(marker);
		}
	}

	/**
	 * 处理返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 7 with RESULT_OK is handled, and the result extra picks the action. A
		// value of 1 opens StoreInfoActivity for the merchant at the returned position. A value of
		// 0 returns that merchant under PushDealVo with result code 1000 and finishes. Any other
		// value, including a missing extra read as -1, does nothing.
		if (requestCode == 7
				&& resultCode == RESULT_OK) {
			int result = data.getIntExtra("result", -1);
			if (result == 1) {
				Intent storeIntent = new Intent(appContext, StoreInfoActivity.class);
				Bundle storeInfoBundle = new Bundle();
				storeInfoBundle.putSerializable("merchantMobileVo", (MerchantMobileVo)adapter.getItem(data.getIntExtra("position",-1)));
				storeIntent.putExtras(storeInfoBundle);
				startActivity(storeIntent);
			} else if (result == 0) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("PushDealVo", (MerchantMobileVo)adapter.getItem(data.getIntExtra("position",-1)));
				intent.putExtras(bundle);
				setResult(1000, intent);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		appContext = this;
		setContentView(R.layout.activity_choose_merchants_map);
		initData();
		findViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The Baidu MapView needs its destroy, pause and resume calls forwarded from the activity,
		// which this method and onPause/onResume do.
		markerIcon.recycle();
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Fires on the keyboard's send action or on any key event whose key is Enter. Returning
		// true consumes the event; other actions return false so default handling goes on.
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// 隐藏输入法
			InputMethodManager imm = (InputMethodManager) keywordInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			// Text that is empty after trimming is rejected. Other text is sent trimmed.
			if("".equals(keywordInput.getText().toString().trim())){
				showShortToast("请输入关键字");
			}else{
				// For the input "  cafe " the request keyword is "cafe", while "   " shows the
				// toast and sends nothing.
				searchMerchants(keywordInput.getText().toString().trim());
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * Picks the action by view id: the back button closes the screen, and the right button returns
	 * result code 900 with an empty Intent before closing.
	 */
	public void topClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.right_button:
			intent = new Intent();
			setResult(900, intent);
			finish();
			break;
		}
	}

}
