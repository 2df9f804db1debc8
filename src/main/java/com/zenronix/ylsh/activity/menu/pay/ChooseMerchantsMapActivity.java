/*
 * Shows nearby merchants both as a pull-to-refresh list and as markers on a Baidu map. onCreate
 * runs initData, findViews and bindListeners in that order, and findViews sets up the map and
 * starts location updates. The merchants list is shared by the adapter and by refreshMarkers,
 * which rebuilds the markers list from it index by index. A result coming back from a
 * request-code-7 screen either opens the chosen store or hands the merchant back to the caller
 * with result 1000.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.zenronix.ylsh.api.PayMerchantQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.service.CommandService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseMerchantsMapActivity extends BaseActivity implements View.OnClickListener {

	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;
	boolean locating = true;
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
	 * loadMerchants compares this to PullDown and PullUp to choose the page; any other value,
	 * including null, keeps the current page.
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

	@Override
	public void findViews() {
		super.findViews();
		mapView = (MapView) findViewById(R.id.map_panel);
		backButton = (TextView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_view);
		searchButton = (TextView) findViewById(R.id.right_button);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setText("搜索");

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// Mode.BOTH lets the list be pulled from the top and from the bottom.
		listView.setMode(Mode.BOTH);
 
		titleText.setText("附近商家");

		// initMap runs before refreshMarkers here so that baiduMap is already set when markers are
		// drawn.
		initMap();
		// 开始定位
		startLocation();
		refreshMarkers();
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
		// PullDown restarts at page 1 and PullUp advances one page. Starting from page 1, two
		// PullUp loads ask for page 2 and then page 3, each with count 10.
		if ("PullDown".equals(refreshMode)) {
			page = 1;
		} else if ("PullUp".equals(refreshMode)) {
			page++;
		}
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("longitude", longitude);
		queryParams.put("latitude", latitude);
		queryParams.put("count", String.valueOf(pageSize));
		queryParams.put("page", String.valueOf(page));
		PayMerchantQuery request = new PayMerchantQuery(queryParams);
		request.addEntry("", new MerchantsResultCallback(this));
		CommandService.enqueueFirst(request);
	}

	@Override
	public void initData() {
		super.initData();
		adapter = new MerchantListAdapter(this, merchants);
	}

	@Override
	public void bindListeners() {
		// Listeners are set here because listView, backButton and baiduMap are only assigned in
		// findViews.
		super.bindListeners();
		// 设置列表监听器监听列表点击事件
		listView.setOnItemClickListener(new MerchantListItemClickListener(this));
		listView.setOnRefreshListener(new MerchantsRefreshListener(this));
		backButton.setOnClickListener(this);
		// 设置百度地图的点击事件
		baiduMap.setOnMapClickListener(new MerchantsMapClickListener(this));
		// 设置百度地图的标记点击事件
		baiduMap.setOnMarkerClickListener(new MerchantMarkerClickListener(this));
	}

	/**
	 * 开启定位
	 */
	public void startLocation() {
		// The options ask for high-accuracy positioning with GPS, bd09ll coordinates (Baidu's
		// latitude/longitude system), the address and the device direction. Location fixes go to
		// MerchantsLocationListener.
		locationClient = new LocationClient(getApplicationContext());
		locationClient
				.registerLocationListener(new MerchantsLocationListener(this));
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
