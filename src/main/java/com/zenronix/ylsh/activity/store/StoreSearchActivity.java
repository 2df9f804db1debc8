/*
 * Searches merchants by keyword near the user. onCreate sets up views, starts a Baidu location
 * request, binds the list listeners, asks for the city's business circles and registers for
 * "MerchantMobileVo" broadcasts. loadStores sends a signed, paged query whose results arrive in
 * StoreSearchResultCallback. showCategory builds a dropdown for filtering by category or business
 * circle. The page number, filter ids, coordinates and the merchants list are package fields
 * shared with the helper listeners and callbacks.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;
import com.zenronix.ylsh.adapter.MerchantListAdapter;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.BussinessCircles;
import com.zenronix.ylsh.bean.entity.Categorys;
import com.zenronix.ylsh.bean.entity.CircleVo;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.api.MerchantAttrMessageRequest;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.PreferenceHelper;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSearchActivity extends BaseActivity {
	LocationClient locationClient;
	String searchKeyword;
	PullToRefreshListView storeListView;
	private MerchantListAdapter storeAdapter;// 搜索列表Adapter
	ListView categoryListView;// 分类列表
	ListView circleListView;// 商圈列表
	PopupWindow categoryPopup;// 分类列表弹出窗口
	private View popupView; // 弹出窗口的view
	CheckNetView checkNetView;
	View emptyView;
	private TextView emptyText;
	/**
	 * Sent as "count" and included in the signature.
	 */
	private int pageSize = 10;
	/**
	 * Either "PullDown" or "PullUp" changes pageIndex in loadStores; any other value, null
	 * included, requests the current page again.
	 */
	String refreshMode;
	int pageIndex = 1;
	ArrayList<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();// 商户列表
	private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;// 定位方式
	Float latitude;
	Float longitude;
	List<Categorys> categories = new ArrayList<Categorys>();// 分类列表
	List<String> circleNames;// 商圈列表
	List<String> subCircleNames;// 子商圈列表
	List<String> categoryNames;// 分类列表名
	List<BussinessCircles> circles = new ArrayList<BussinessCircles>();// 商圈列表
	Drawable upArrow;
	Drawable downArrow;
	/**
	 * Index in the lists built by showCategory, where 0 is the "all" entry and i > 0 refers to
	 * element i - 1 of the source list.
	 */
	int selectedCategory = 0;//选择的位置
	int selectedCircle = 0;
	int selectedSubCircle = 0;
	private String grouped = "false";// 是否团购
	String circleId;
	String categoryId;
	/**
	 * An empty string or the "all circles" label sends an empty businessCircle filter.
	 */
	String businessCircle = "";
	/**
	 * When true, loadStores sends neither the category nor the businessCircle parameter.
	 */
	boolean allCircles = false;
	Handler handler = new StoreSearchHandler(this);
	private BroadcastReceiver merchantReceiver = new StoreFollowReceiver(this);
	private String district;

	/**
	 * Asks for the business circles of the city stored under MainApplication.dwCityKey;
	 * StoreSearchDataCallback receives the result.
	 */
	public void loadBusinessCircles() {
		Map<String, String> param = new HashMap<String, String>();
		PreferenceHelper pfh = PreferenceHelper
				.getInstance(appContext);
		param.put("cityName", pfh.getString(MainApplication.dwCityKey));
		MerchantAttrMessageRequest request = new MerchantAttrMessageRequest(
				param);
		request.addEntry("", new StoreSearchDataCallback(this));
		// enqueueFirst puts the request ahead of others already waiting in CommandService.
		CommandService.enqueueFirst(request);
	}

	public void loadStores(String longitude, String latitude, String keyword) {
		// Paging example: PullDown resets to 1; two PullUps after that give page 3.
		if ("PullDown".equals(refreshMode)) {
			pageIndex = 1;
		} else if ("PullUp".equals(refreshMode)) {
			pageIndex++;
		}
		// longitude: 经度 latitude:纬度 category:分类id businessCircle :商圈id
		// // district: 所在区县编号 category: 分类编号 businessCircle: 商圈id count: 数量
		// page: 第几页 sign: 签名
		Map<String, String> param = new HashMap<String, String>();
		param.put("longitude", longitude);
		param.put("latitude", latitude);
		// The district, keyword and page parameters are sent whatever the filter state; only
		// category and businessCircle depend on allCircles.
		if (!allCircles) {
			param.put("category", categoryId);
			// The "all circles" label, which showCategory puts first in circleNames, is sent as an
			// empty filter.
			param.put("businessCircle",
					businessCircle.equals("全部商圈") ? "" : businessCircle);
		}
		param.put("followed", "" + 0);
		param.put("district", district);
		param.put("keyword", keyword);
		param.put("count", "" + pageSize);
		param.put("page", "" + pageIndex);
		param.put("grouped", grouped);
		// The signature covers a literal 1, the coordinates, keyword, page size, page and grouped
		// flag, but not the filters. For example "120.1", "30.2", "tea", page 1 gives
		// "1120.130.2tea101false" before salting, and a null keyword adds "null".
		param.put(
				"sign",
				Md5Util.md5WithSalt("" + 1 + longitude + latitude + keyword
						+ pageSize + pageIndex + grouped));
		MerchantListQuery query = new MerchantListQuery(param);
		query.addEntry("", new StoreSearchResultCallback(this));
		CommandService.enqueueFirst(query);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_list);
		// Read before initViews, which puts it in the title bar.
		searchKeyword = getIntent().getStringExtra("searchValue");
		upArrow = getResources().getDrawable(R.drawable.down_arrow);
		downArrow = getResources().getDrawable(R.drawable.up_arrow);
		// setCompoundDrawables uses the drawables' bounds, so bounds must be set or the arrows
		// draw at zero size.
		upArrow.setBounds(0, 0, upArrow.getMinimumWidth(),
				upArrow.getMinimumHeight());
		downArrow.setBounds(0, 0, downArrow.getMinimumWidth(),
				downArrow.getMinimumHeight());
		// initViews must run before bindListeners, which uses storeListView and checkNetView.
		initViews();
		MyProgressDialog.show(this, "正在加载商户");
		// 获取位置
		initLocation();

		// 设置点击事件
		bindListeners();

		// 查询商圈
		loadBusinessCircles();

		// The receiver is registered last; onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("MerchantMobileVo");
		registerReceiver(merchantReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (merchantReceiver != null) {
			unregisterReceiver(merchantReceiver);
		}
		// The client is stopped only if it was started, then dropped so it is not stopped twice.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	/**
	 * The adapter is built in initViews but attached only here, by whoever calls this.
	 */
	final void bindAdapter() {
		storeListView.setAdapter(storeAdapter);
	}

	final void refreshAdapter() {
		storeAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds and shows the filter dropdown under the tapped header. The name lists are rebuilt on
	 * each call from categories and circles, with an "all" entry at index 0. The category button
	 * shows one list; the circle button also shows the sub-circle list. The item-click and dismiss
	 * listeners update the selection and restore the header arrows.
	 */
	public void showCategory(View v) {
		TextView circleTextView = (TextView) findViewById(R.id.com_store_businesscircle);
		TextView categoryTextView = (TextView) findViewById(R.id.com_store_category);
		Drawable up = getResources().getDrawable(R.drawable.up_arrow_new);
		Drawable down = getResources().getDrawable(R.drawable.down_arrow_new);
		// Bounds are required for setCompoundDrawables to draw these arrows.
		up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
		down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
		
		circleNames = new ArrayList<String>();
		categoryNames = new ArrayList<String>();
		subCircleNames = new ArrayList<String>();
		
		categoryNames.add("全部分类");
		circleNames.add("全部商圈");
		
		//设置分类列表
		for (Categorys c : categories) {
			categoryNames.add(c.getStrValue());
		}
		//设置商圈列表
		for (BussinessCircles circle : circles) {
			circleNames.add(circle.getAreaName());
		}
		//设置选择商圈列表
		if(selectedCircle == 0){
			subCircleNames.add("全部商圈");
		}else{
			for(CircleVo vo : circles.get(selectedCircle -1).getCircleVos()){
				subCircleNames.add(vo.getName());
			}
		}
		
		// 弹出窗口宽度取屏幕宽度
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		LayoutInflater inflater = LayoutInflater.from(this);
		popupView = inflater.inflate(R.layout.more_category_choice, null);
		categoryListView = (ListView) popupView.findViewById(R.id.category);
		circleListView = (ListView) popupView
				.findViewById(R.id.choice_businesscircle);
		if (v.getId() == R.id.com_store_category) {
			CategoryAdapter adapter = new CategoryAdapter(this, categoryNames,
					selectedCategory);
			categoryListView.setAdapter(adapter);
			categoryTextView
					.setCompoundDrawables(upArrow, null, up, null);
		} else if (v.getId() == R.id.com_store_businesscircle) {
			CategoryAdapter adapter = new CategoryAdapter(this, circleNames,
					selectedCircle);
			categoryListView.setAdapter(adapter);
			
			circleTextView
					.setCompoundDrawables(downArrow, null, up, null);
			
			circleListView.setVisibility(View.VISIBLE);
			
			categoryListView.setAdapter(new CategoryAdapter(appContext, circleNames,selectedCircle));
			circleListView.setAdapter(new CategoryAdapter(appContext, subCircleNames,selectedSubCircle));
			
		}
		// The popup is as wide as the screen and as tall as its content.
		categoryPopup = new PopupWindow(popupView, wm.getDefaultDisplay()
				.getWidth(), LayoutParams.WRAP_CONTENT);
		categoryListView
				.setOnItemClickListener(new StoreFilterItemClickListener(this,
						v, categoryTextView));
		
		// The sub-circle listener is attached on every call, even when the category list is what
		// is shown.
		circleListView.setOnItemClickListener(new StoreSubFilterItemClickListener(this,circleTextView));
		
		categoryPopup.setFocusable(true);
		categoryPopup.setOutsideTouchable(true);
		// A background drawable is set so that, together with outside-touchable, a touch outside
		// the popup dismisses it.
		categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		categoryPopup.setOnDismissListener(new StoreFilterDismissListener(
				this, categoryTextView, down, circleTextView));
		categoryPopup.showAsDropDown(v, 0, 0);
	}

	/**
	 * Starts the Baidu location client with GPS on and bd09ll coordinates;
	 * StoreSearchLocationListener receives the fix.
	 */
	public void initLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new StoreSearchLocationListener(
				this)); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode); // 设置定位模式 高精度模式 低功耗模式 或者仅设备模式
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置百度经纬度坐标类型
		option.setIsNeedAddress(true); // 设置需要地址信息
		option.setNeedDeviceDirect(true); // 设置需要设备方向结果
		locationClient.setLocOption(option);
		// The client is started before the request, because requestLocation goes through the
		// running client.
		locationClient.start();
		locationClient.requestLocation(); // 发起定位
	}

	public void topClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back:
			finish();
			break;
		}
	}

	/**
	 * Finds the views and builds the list adapter over merchants; the adapter is not attached
	 * here.
	 */
	public void initViews() {
		TextView tv = (TextView) findViewById(R.id.top_bar_title);
		if (searchKeyword != null) {
			tv.setText("搜索 " + searchKeyword);
		}

		checkNetView = (CheckNetView) findViewById(R.id.check_net_view);
		// The no-network view calls back here: starting a check reloads, and finishing one hides
		// the empty view.
		checkNetView.setOnCheckNetListener(new LifecycleCallback() {
			public void onStart() {
				onReload();
			}

			public void onFinish() {
				StoreSearchActivity.this.onFinish();
			}
		});
		emptyView = findViewById(R.id.empty_view);
		emptyText = (TextView) findViewById(R.id.pullup_footer_text);
		emptyText.setText("未搜索到商户");
		storeListView = (PullToRefreshListView) findViewById(R.id.store_list);
		// Mode.BOTH lets the list be pulled down as well as up.
		storeListView.setMode(Mode.BOTH);
		storeAdapter = new MerchantListAdapter(this, merchants);
	}

	@Override
	public void bindListeners() {
		// While the no-network view is showing, the progress dialog from onCreate is closed so it
		// does not cover that view.
		if (checkNetView.isShowing()) {
			MyProgressDialog.dismiss();
		}
		storeListView
				.setOnItemClickListener(new StoreListItemClickListener(this));

		storeListView
				.setOnRefreshListener(new StoreSearchRefreshListener(this));
	}

	public void onFinish() {
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * Reloading only asks the existing client for a new fix, so it depends on locationClient,
	 * which onDestroy sets to null.
	 */
	public void onReload() {
		MyProgressDialog.show(this, "正在加载商户");
		locationClient.requestLocation();
	}

}
