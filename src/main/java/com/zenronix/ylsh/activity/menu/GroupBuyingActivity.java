/*
 * Shows group-buy goods near the user, with a horizontal strip of four fixed categories above a
 * pull-to-refresh list of goods. requestMerchants sends a paged query with coordinates and a
 * keyword through CommandService, and GoodsResultCallback handles the reply. The goods list is
 * rebuilt from the merchants list by copying each merchant's distance and id onto its goods.
 * onCreate shows a progress dialog, starts location and registers a receiver for the "SysGoodVo"
 * broadcast, which onDestroy unregisters. Each helper listener, callback, handler and receiver is
 * built around this activity instance.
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
import com.zenronix.ylsh.adapter.NearbyGoodsAdapter;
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

public class GroupBuyingActivity extends BaseActivity implements
		View.OnClickListener {

private TextView backButton;
PullToRefreshListView listView;
Float longitude, latitude;
/**
 * Parallel with categoryNames: initData reads categoryNames[i] for each icon index, so both arrays
 * must keep the same length.
 */
private int[] categoryIcons = new int[] { R.drawable.category_food,
		R.drawable.category_entertainment, R.drawable.category_movie,
		R.drawable.category_hotel };
private String[] categoryNames = new String[] { "美食", "休闲娱乐", "电影", "酒店" };
private ArrayList<HashMap<String, Object>> categoryItems;
private HorizontalListView categoryList;
LocationClient locationClient;
String refreshMode;// "PullDown"表示下拉刷新，"PullUp"表示上拉加载更多
int pageNumber = 1;// 分页页号，默认请求服务器第一页的数据
private int pageSize = 10;// 分页大小，即每页大小
ArrayList<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();
ArrayList<SysGoodVo> goods = new ArrayList<SysGoodVo>();
NearbyGoodsAdapter adapter;
boolean loading = false;
EditText searchEdit;
private LinearLayout searchLayout;
private ImageButton clearButton;
Handler handler = new GroupBuyingHandler(this);

/** 收集商品 **/
final void collectGoods() {
	// 清空goods
	goods.clear();
	// 将非空商品保存到将要显示的goods列表
	for (MerchantMobileVo merchant : merchants) {
		// Distance and id are read once per merchant and written onto each of its goods in place,
		// so the objects held in merchants change too; a merchant with an empty goods list adds
		// nothing.
		String distance = merchant.getDistance();
		String mid = merchant.getMid();
		List<SysGoodVo> goodVos = merchant.getGoodVos();
		if (goodVos == null) {// 这里跳过空商户
			continue;
		}
		for (SysGoodVo goodVo : goodVos) {
			// 将商品的距离和商户ID值设置上
			goodVo.setDistance(distance);
			goodVo.setMercIdString(mid);
		}
		goods.addAll(goodVos);
	}
	// This only notifies the existing adapter, so rebuildAdapter must have set it first; with a
	// null adapter this line throws.
	adapter.notifyDataSetChanged();
}

/**
 * Same flattening as collectGoods, but it installs a new adapter. With no merchants it returns
 * right after clearing goods, telling the current adapter (if any) without replacing it.
 */
final void rebuildAdapter() {
	// 清空goods
	goods.clear();
	if (merchants.size() < 1) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		return;
	}
	// 将非空商品保存到将要显示的goods列表
	for (MerchantMobileVo merchant : merchants) {
		String distance = merchant.getDistance();
		String mid = merchant.getMid();
		List<SysGoodVo> goodVos = merchant.getGoodVos();
		if (goodVos == null) {// 这里跳过空商户
			continue;
		}
		for (SysGoodVo goodVo : goodVos) {
			// 将商品的距离和商户ID值设置上
			goodVo.setDistance(distance);
			goodVo.setMercIdString(mid);
		}
		goods.addAll(goodVos);
	}
	// The new adapter wraps the goods list itself, which is why later collectGoods calls only need
	// to refill goods and notify.
	adapter = new NearbyGoodsAdapter(appContext, goods);
	listView.setAdapter(adapter);
}

@Override
public void findViews() {
	super.findViews();
	categoryList = (HorizontalListView) findViewById(R.id.fs_categoty_list_hlv);
	listView = (PullToRefreshListView) findViewById(R.id.group_buy_listview);
	backButton = (TextView) findViewById(R.id.back);
	backButton.setVisibility(View.GONE);
	searchEdit = (EditText) findViewById(R.id.top_search_input_et);
	searchEdit.setVisibility(View.VISIBLE);
	searchEdit.setHint("搜索商家");
	searchLayout = (LinearLayout) findViewById(R.id.top_search_input_rl);
	searchLayout.setVisibility(View.VISIBLE);
	clearButton = (ImageButton) findViewById(R.id.top_clear_input_btn);
	clearButton.setOnClickListener(this);
	// BOTH enables pull-down and pull-up, the two gestures that the refreshMode values name.
	listView.setMode(Mode.BOTH);
}

public void requestMerchants(String longitude, String latitude, String keyword) {
	// PullDown, or an empty list, resets to page 1 and PullUp advances one page. Any other
	// refreshMode, null included, keeps the current page. Example: a fresh start followed by two
	// pull-ups requests page 3.
	if ("PullDown".equals(refreshMode) || merchants.isEmpty()) {
		pageNumber = 1;
	} else if ("PullUp".equals(refreshMode)) {
		pageNumber = pageNumber + 1;
	}
	Map<String, String> params = new HashMap<String, String>();
	params.put("longitude", longitude);
	params.put("latitude", latitude);
	params.put("keyword", keyword);

	// Page size and page number travel as strings, while gdType and isHost are fixed for every
	// request from this screen.
	params.put("count", pageSize + "");
	params.put("gdType", "2");
	params.put("isHost", "2");
	params.put("page", pageNumber + "");
	GroupedGoodsRequest mobileGetMerchantRequest = new GroupedGoodsRequest(
			params);

	// The request is registered with its reply callback before it is queued, and
	// GoodsResultCallback receives this activity.
	mobileGetMerchantRequest.addEntry("", new GoodsResultCallback(this));
	CommandService.enqueueFirst(mobileGetMerchantRequest);
}

@Override
public void initData() {
	super.initData();
	categoryItems = new ArrayList<HashMap<String, Object>>();
	// Builds one map per category, holding the drawable id under "image" and the label under
	// "text".
	for (int i = 0; i < categoryIcons.length; i++) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("image", categoryIcons[i]);
		item.put("text", categoryNames[i]);
		categoryItems.add(item);
	}
	// This local adapter shadows the goods adapter field, so that field is left untouched here.
	ImageTextAdapter adapter = new ImageTextAdapter(appContext,
			selfActivity, categoryItems);

	categoryList.setAdapter(adapter);

}

@Override
public void bindListeners() {
	super.bindListeners();
	searchEdit.setOnEditorActionListener(new GroupBuyingSearchListener2(this));
	categoryList.setOnItemClickListener(new ClassifyItemClickListener(this));
	listView.setOnItemClickListener(new GoodsItemClickListener(this));
	listView.setOnRefreshListener(new GroupBuyingRefreshListener2(this));
}

public void startLocation() {
	locationClient = new LocationClient(getApplicationContext());
	locationClient
			.registerLocationListener(new GroupBuyingLocationListener2(this));
	LocationClientOption option = new LocationClientOption();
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
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.top_clear_input_btn:
		// Clearing the text also opens the voice input dialog, so the clear button doubles as the
		// voice-search entry.
		searchEdit.setText("");
		VoiceInputHelper.showVoiceDialog(this);
		break;
	}
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_group_buying);
	findViews();
	initData();
	bindListeners();
	MyProgressDialog.show(selfActivity, "正在加载中...");
	startLocation();
	IntentFilter filter = new IntentFilter();
	filter.addAction("SysGoodVo");
	// The receiver field is already set here, since field initializers run before onCreate.
	registerReceiver(receiver, filter);
}

@Override
protected void onDestroy() {
	super.onDestroy();
	unregisterReceiver(receiver);
	// The client is stopped only if it was started, and the field is cleared so any later check
	// sees no client.
	if (locationClient != null && locationClient.isStarted()) {
		locationClient.stop();
		locationClient = null;
	}
}

/**
 * Created together with the activity object and registered for the "SysGoodVo" action in onCreate.
 */
private BroadcastReceiver receiver = new GoodsCollectReceiver2(this);

@Override
public boolean onTouchEvent(MotionEvent event) {
	InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	// Hides the soft keyboard on a finger-down that no child view consumed, as long as some view
	// holds focus and is attached to a window.
	if (event.getAction() == MotionEvent.ACTION_DOWN
			&& getCurrentFocus() != null
			&& getCurrentFocus().getWindowToken() != null) {
		m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	return super.onTouchEvent(event);
}
}
