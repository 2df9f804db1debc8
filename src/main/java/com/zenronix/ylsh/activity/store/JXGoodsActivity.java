/*
 * Lists featured group-buy goods near the user, with pull-to-refresh at both ends. onCreate sets
 * up the views, shows a progress dialog and starts a Baidu location request handled by
 * JXGoodsLocationListener, then attaches the item click and refresh listeners. requestGoods sends
 * a paged GroupedGoodsRequest answered by GoodsListCallback. The merchants list is flattened into
 * goods. buildGoodList creates the adapter and refreshGoodList reuses it, so buildGoodList must
 * run first. A CollectReceiver handles "SysGoodVo" broadcasts until onDestroy, which also stops
 * the location client.
 */
package com.zenronix.ylsh.activity.store;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.NearbyGoodsAdapter;
import com.zenronix.ylsh.api.GroupedGoodsRequest;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JXGoodsActivity extends Activity {

	private TextView titleView;
	LinearLayout container;

	PullToRefreshListView listView;
	NearbyGoodsAdapter adapter;
	Float latitude;
	Float longitude;
	LocationClient locationClient;

	/**
	 * Set to "PullDown" or "PullUp" before requestGoods; any other value, including null, keeps
	 * the current page.
	 */
	String refreshMode;

	int page = 1;// 设置当前要请求第几页数据
	private int pageSize = 10;// 设置每页请求数据个数

	ArrayList<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();
	private ArrayList<SysGoodVo> goods = new ArrayList<SysGoodVo>();

	Handler handler = new RefreshHandler(JXGoodsActivity.this);

	/*
	 * 根据商户列表更新商品列表，并刷新适配器
	 */
	final void refreshGoodList() {
		goods.clear();
		// Each good is stamped with its merchant's distance and id, and goods keep merchant order:
		// merchants with 2 and 3 goods yield 5 entries, the first two from the first merchant.
		// Merchants with a null goods list are skipped.
		for (MerchantMobileVo merchant : merchants) {
			String distance = merchant.getDistance();
			String mid = merchant.getMid();
			List<SysGoodVo> theGoods = merchant.getGoodVos();
			if (theGoods == null)
				continue;
			for (SysGoodVo good : theGoods) {
				good.setDistance(distance);
				good.setMercIdString(mid);
			}
			goods.addAll(theGoods);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 根据商户商品列表生成商品列表
	 */
	final void buildGoodList() {
		goods.clear();
		// With no merchants, goods is left empty and no adapter is set.
		if (merchants.size() < 1)
			return;
		for (MerchantMobileVo merchant : merchants) {
			String distance = merchant.getDistance();
			String mid = merchant.getMid();
			List<SysGoodVo> theGoods = merchant.getGoodVos();
			if (theGoods == null)
				continue;
			for (SysGoodVo good : theGoods) {
				good.setDistance(distance);
				good.setMercIdString(mid);
			}
			goods.addAll(theGoods);
		}
		// A new adapter over the same goods list replaces any previous one on the list view.
		adapter = new NearbyGoodsAdapter(JXGoodsActivity.this, goods);
		listView.setAdapter(adapter);
	}

	public void initViews() {
		container = (LinearLayout) findViewById(R.id.container);
		TextView resultTextView = (TextView) findViewById(R.id.tip);
		resultTextView.setText("暂无精选团购");
		listView = (PullToRefreshListView) findViewById(R.id.refresh_listview);
		// Mode.BOTH enables both the pull-down and the pull-up gesture.
		listView.setMode(Mode.BOTH);
	}

	/**
	 * 获取精选商品列表
	 */
	public void requestGoods(String longitude, String latitude, String keyword) {
		// Example: starting at page 1, two pull-ups request pages 2 and 3, and a pull-down goes
		// back to 1. The page changes before the request is built.
		if ("PullDown".equals(refreshMode)) {
			page = 1;
		} else if ("PullUp".equals(refreshMode)) {
			page++;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("keyword", keyword);
		params.put("count", pageSize + "");// 设置每页数据个数
		params.put("gdType", "1");
		params.put("isHost", "2");
		params.put("page", page + "");
		GroupedGoodsRequest groupedGoodsRequest = new GroupedGoodsRequest(
				params);// 创建请求
		GoodsListCallback groupedGoodsCallback = new GoodsListCallback(
				JXGoodsActivity.this);// 创建回调

		groupedGoodsRequest.addEntry("", groupedGoodsCallback);// 请求绑定回调
		CommandService.enqueueFirst(groupedGoodsRequest);// 提交请求
	}

	public void loadData() {
		MyProgressDialog.show(JXGoodsActivity.this, "正在加载中...");
		startLocation();
	}

	public void setListeners() {
		listView.setOnItemClickListener(new GoodsItemClickListener(this));
		listView.setOnRefreshListener(new JXGoodsRefreshListener(this));
	}

	public void startLocation() {
		this.locationClient = new LocationClient(this.getApplicationContext());
		locationClient.registerLocationListener(new JXGoodsLocationListener(
				JXGoodsActivity.this)); // 注册监听函数

		LocationClientOption option = new LocationClientOption();
		// High-accuracy mode with GPS on, coordinates in bd09ll, plus address and device
		// direction.
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_goods);
		this.titleView = (TextView) findViewById(R.id.windowTitle);
		this.titleView.setText("精选");

		this.initViews();
		this.loadData();
		this.setListeners();

		/**
		 * 注册广播
		 */
		IntentFilter filter = new IntentFilter();
		filter.addAction("SysGoodVo");
		registerReceiver(this.refreshReceiver, filter);
	}

	private BroadcastReceiver refreshReceiver = new CollectReceiver(this);

	@Override
	protected void onDestroy() {
		// The receiver is unregistered here, matching the single registration in onCreate; the
		// location client is stopped only if it was started.
		super.onDestroy();
		unregisterReceiver(this.refreshReceiver);
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	public void topClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
