/*
 * Shows group-buying merchants near the device. onCreate finds the views, fills the horizontal
 * category strip, binds listeners, shows a loading dialog, starts a Baidu location request and
 * registers a receiver for the "SysGoodVo" broadcast. searchMerchants turns a position and keyword
 * into a GroupedGoodsRequest whose result goes to GroupBuyingResultCallback, and refreshType
 * decides the page number. setupAdapter and groupGoodsByMerchant flatten each merchant's goods
 * into goods, stamping distance and merchant id on each one. groupGoodsByMerchant only notifies
 * the adapter that setupAdapter creates, so setupAdapter must run first. onDestroy undoes the
 * receiver and location setup.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.ImageTextAdapter;
import com.zenronix.ylsh.adapter.MerchantAdapter2;
import com.zenronix.ylsh.api.GroupedGoodsRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.VoiceInputHelper;
import com.zenronix.ylsh.widget.HorizontalListView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewGroupBuyingActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	PullToRefreshListView listView;
	private HorizontalListView categoryList;
	private ImageButton clearButton;
	/**
	 * Page sent with the next search. It starts at 1 and only searchMerchants changes it.
	 */
	int page = 1;
	private int pageSize = 10;
	Handler handler = new NewGroupBuyingHandler(this);
	Float longitude;
	Float latitude;
	/**
	 * Read by searchMerchants: "PullDown" resets page to 1, "PullUp" advances it, and any other
	 * value, including null before the first refresh, leaves it unchanged.
	 */
	String refreshType;
	LocationClient locationClient;
	EditText searchEdit;
	// 商家
	List<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();
	// 商品
	List<SysGoodVo> goods = new ArrayList<SysGoodVo>();
	private ArrayList<HashMap<String, Object>> categoryItems;
	/**
	 * categoryIcons and categoryNames are parallel arrays. initData indexes names by the
	 * icon count, so a longer icon array throws ArrayIndexOutOfBoundsException.
	 */
	private int[] categoryIcons = { R.drawable.icon_food, R.drawable.icon_games, R.drawable.icon_movie, R.drawable.icon_hotel };
	private String[] categoryNames = { "美食", "休闲娱乐", "电影", "酒店" };
	MerchantAdapter2 merchantAdapter;
	boolean loading = false;
	private LinearLayout searchLayout;

	/**
	 * Builds a new LocationClient on each call, asking for high-accuracy fixes with GPS, bd09ll
	 * coordinates, address and direction. Fixes go to NewGroupBuyingLocationListener, which is
	 * given this activity.
	 */
	public void startLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new NewGroupBuyingLocationListener(this));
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

	public void searchMerchants(String lng, String lat, String flag) {
		// Example: a first load with refreshType null asks for page 1, two pull-ups then ask for
		// pages 2 and 3, and a pull-down goes back to 1. The page moves before the request is
		// sent, not after the result arrives.
		if ("PullDown".equals(refreshType)) {
			page = 1;
		} else if ("PullUp".equals(refreshType)) {
			page++;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("longitude", lng);
		params.put("latitude", lat);
		// The caller's third argument travels as the keyword filter.
		params.put("keyword", flag);
		params.put("count", "20");
		params.put("gdType", "2");
		params.put("isHost", "2");
		params.put("page", page + "");

		GroupedGoodsRequest request = new GroupedGoodsRequest(params);
		request.addEntry("", new GroupBuyingResultCallback(this));
		CommandService.enqueueFirst(request);
	}

	/**
	 * 遍历merchants，取出商家距离和商家商品，并重新生成商品列表
	 */
	final void groupGoodsByMerchant() {
		// Rebuilt from scratch on each call, so goods mirrors the current merchants and does not
		// pile up across loads.
		goods.clear();
		for (MerchantMobileVo vo : merchants) {
			String lng = vo.getDistance();
			String mercIdString = vo.getMid();
			List<SysGoodVo> sysGoodVos = vo.getGoodVos();
			// Merchants without a goods list are skipped instead of failing the loop.
			if (sysGoodVos != null) {
				for (SysGoodVo good : sysGoodVos) {
					good.setDistance(lng);
					good.setMercIdString(mercIdString);
				}
				goods.addAll(sysGoodVos);
			}
		}
		// Throws NullPointerException if setupAdapter has never built merchantAdapter, for example
		// when every result so far had no merchants.
		merchantAdapter.notifyDataSetChanged();
	}

	/**
	 * 填充商家列表的适配器
	 */
	final void setupAdapter() {
		goods.clear();
		// With no merchants, only goods is cleared. The list keeps whatever adapter it already
		// had, and merchantAdapter may stay null.
		if (merchants.size() < 1) {
		} else {
			// 遍历merchants，取出商家距离和商家商品，并重新生成商品列表
			for (MerchantMobileVo vo : merchants) {
				String lng = vo.getDistance();
				String mercIdString = vo.getMid();
				List<SysGoodVo> sysGoodVos = vo.getGoodVos();
				if (sysGoodVos != null) {
					for (SysGoodVo good : sysGoodVos) {
						good.setDistance(lng);
						good.setMercIdString(mercIdString);
					}
					goods.addAll(sysGoodVos);
				}
			}
			// On every non-empty call, a fresh adapter over merchants replaces any earlier one.
			merchantAdapter = new MerchantAdapter2(appContext, merchants);
			listView.setAdapter(merchantAdapter);
		}
	}

	private BroadcastReceiver receiver = new GoodsCollectReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_group_buying_layout);
		findViews();
		// Order matters: initData and bindListeners use the views that findViews looks up, and a
		// null view would throw.
		initData();
		bindListeners();
		MyProgressDialog.show(selfActivity, "正在加载中...");
		startLocation();
		// 注册动作和广播的关联
		IntentFilter filter = new IntentFilter();
		filter.addAction("SysGoodVo");
		// Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		// The client is stopped only when it exists and has started, so a destroy before
		// startLocation ran does nothing here.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	@Override
	public void findViews() {
		super.findViews();
		categoryList = (HorizontalListView) findViewById(R.id.categoryView);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		titleView = (TextView) findViewById(R.id.title_back);
		titleView.setVisibility(View.GONE);
		searchEdit = (EditText) findViewById(R.id.edit_input);
		searchEdit.setVisibility(View.VISIBLE);
		searchEdit.setHint("搜索商家");
		searchLayout = (LinearLayout) findViewById(R.id.layout_input);
		searchLayout.setVisibility(View.VISIBLE);
		// 清空搜索框内容按钮
		clearButton = (ImageButton) findViewById(R.id.btn_search);
		clearButton.setOnClickListener(this);
		// Both pull directions are enabled, feeding the refresh listener bound in bindListeners.
		listView.setMode(Mode.BOTH);
	}

	@Override
	public void initData() {
		// 分类item及图片
		super.initData();
		categoryItems = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = null;
		// Example: four icons give four maps in array order, each holding the drawable id under
		// "image" and the label under "text".
		for (int i = 0; i < categoryIcons.length; i++) {
			map = new HashMap<String, Object>();
			map.put("image", categoryIcons[i]);
			map.put("text", categoryNames[i]);
			categoryItems.add(map);
		}
		categoryList.setAdapter(new ImageTextAdapter(appContext, selfActivity, categoryItems));
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// Must run after findViews, because these views are looked up there.
		searchEdit.setOnEditorActionListener(new GroupBuyingSearchListener(this));
		categoryList.setOnItemClickListener(new GroupBuyingCategoryClickListener(this));
		listView.setOnItemClickListener(new GroupBuyingMerchantItemClickListener(this));
		listView.setOnRefreshListener(new GroupBuyingRefreshListener(this));
	}
	
	@Override
	public void onClick(View v) {
		int buttonId = v.getId();
		switch (buttonId) {
		// Only btn_search is handled, and it both empties the field and opens the voice dialog.
		case R.id.btn_search:// 清除按钮
			searchEdit.setText("");// 清空输入框
			VoiceInputHelper.showVoiceDialog(NewGroupBuyingActivity.this);
			break;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Only ACTION_DOWN touches that reach the activity, not ones a child view consumed, hide
		// the keyboard. HIDE_NOT_ALWAYS leaves it open if the user forced it open.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Focus and window token are checked first, because nothing may have focus and
			// hideSoftInputFromWindow needs a token.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
	
}
