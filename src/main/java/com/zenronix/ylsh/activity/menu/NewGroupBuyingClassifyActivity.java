/*
 * Lists group-buying merchants for one classify passed in the intent, with drop-down filters for
 * category and business circle. onCreate wires the views, sets the title and category label from
 * the "classify" extra, asks for the city's business circles, then shows a loading dialog and
 * starts a Baidu location request. searchMerchants reads the two filter labels, skipping a label
 * that shows its "all" entry, and sends a grouped GroupedGoodsRequest handled by
 * GroupBuyingMerchantCallback. showMerchants replaces the list with each result. showCategory
 * builds a popup from categories and circles, and helper listeners given this activity handle its
 * item clicks and dismissal.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;
import com.zenronix.ylsh.adapter.MerchantAdapter2;
import com.zenronix.ylsh.api.GroupedGoodsRequest;
import com.zenronix.ylsh.api.MerchantAttrMessageRequest;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.BussinessCircles;
import com.zenronix.ylsh.bean.entity.Categorys;
import com.zenronix.ylsh.bean.entity.CircleVo;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.PreferenceHelper;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewGroupBuyingClassifyActivity extends BaseActivity implements View.OnClickListener {

	private TextView backButton;
	TextView categoryText;
	TextView circleText;
	PullToRefreshListView listView;

	List<String> circleNames;
	List<String> categoryNames;
	List<String> subCircleNames;

	PopupWindow popupWindow;
	ListView primaryList;
	ListView secondaryList;
	private View popupView;
	/**
	 * Selected positions in the popup lists, where 0 is the "all" entry. A value n above 0 stands
	 * for element n - 1 of categories or circles.
	 */
	int categoryIndex = 0;
	int circleIndex = 0;
	/**
	 * Position within the sub-circle list of the selected circle. With circleIndex 0 that list
	 * holds only the "all" entry.
	 */
	int subCircleIndex = 0;
	private String classify;
	String refreshType;
	Handler handler = new ClassifyHandler(this);
	Float longitude;
	Float latitude;
	/**
	 * Page number sent with the next search. Only searchMerchants moves it.
	 */
	int page = 1;

	// 商家列表
	List<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();
	MerchantAdapter2 merchantAdapter;
	List<Categorys> categories = new ArrayList<Categorys>();
	List<BussinessCircles> circles = new ArrayList<BussinessCircles>();

	LocationClient locationClient;
	EditText searchEdit;
	TextView titleView;

	private View emptyView;
	private TextView emptyText;

	void showMerchants(List<MerchantMobileVo> moreMerchants) {
		// A null result is ignored and leaves the list and empty view as they were.
		if (moreMerchants != null) {
			if (moreMerchants.size() < 1) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			// The list is replaced, not appended: each result, including a pull-up page, becomes
			// the whole list under a new adapter.
			merchants.clear();
			merchants.addAll(moreMerchants);
			merchantAdapter = new MerchantAdapter2(appContext, merchants);
			listView.setAdapter(merchantAdapter);
		}
	}

	// 重新定位并从第一页加载商家
	final void refreshMerchants() {
		// Only sets refreshType and restarts location. The page goes back to 1 when
		// searchMerchants next runs with "PullDown".
		MyProgressDialog.show(selfActivity, "正在加载中...");
		refreshType = "PullDown";
		startLocation();
	}

	/**
	 * 根据传入的条件搜索商家
	 */
	public void searchMerchants(String lng, String lat, String keyword) {
		// Example: refreshType null keeps page 1 for the first load, "PullUp" then sends 2 and 3,
		// and "PullDown" sends 1 again.
		if ("PullDown".equals(refreshType)) {
			page = 1;
		} else if ("PullUp".equals(refreshType)) {
			page++;
		}
		Map<String, String> params = new HashMap<String, String>();
		// The category label is sent as a filter unless it reads "全部分类", the all-categories entry.
		// initData puts the classify extra there, so the first search is already filtered by it.
		if (categoryText.getText() != null && !"全部分类".equals(categoryText.getText().toString().trim())) {
			params.put("category", categoryText.getText().toString().trim());
		}
		// Same rule for the circle label and its "全部商圈" all-circles entry.
		if (circleText.getText() != null && !"全部商圈".equals(circleText.getText().toString().trim())) {
			params.put("businessCircle", circleText.getText().toString().trim());
		}
		params.put("longitude", lng);
		params.put("latitude", lat);
		params.put("count", "30");
		params.put("page", page + "");
		params.put("gdType", "2");
		params.put("isHost", "2");
			params.put("grouped", "true");// 标识为按照店铺分组的商品返回
		GroupedGoodsRequest request = new GroupedGoodsRequest(params);
		request.addEntry("", new GroupBuyingMerchantCallback(this));
		CommandService.enqueueFirst(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_buying_classify_layout);
		findViews();
		initData();
		bindListeners();
		MyProgressDialog.show(selfActivity, "正在加载中...");
		// Location starts last, after the views, the circle request and the listeners are set up.
		startLocation();
	}

	public void startLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new GroupBuyingLocationListener(this));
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This activity registers no receiver, so only the location client needs releasing.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	@Override
	public void findViews() {
		super.findViews();
		// 下拉列表
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		backButton = (TextView) findViewById(R.id.title_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.title_title);
		// A missing "classify" extra gives null, which leaves the title empty.
		titleView.setText(getIntent().getStringExtra("classify"));
		searchEdit = (EditText) findViewById(R.id.edit_input);
		searchEdit.setVisibility(View.VISIBLE);
		searchEdit.setHint("搜索商品、团购");
		
		listView.setMode(Mode.BOTH);
		categoryText = (TextView) findViewById(R.id.category_text);
		circleText = (TextView) findViewById(R.id.circle_text);
		emptyView = findViewById(R.id.empty_view);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyText.setText("暂无相关分类的团购");
	}

	@Override
	public void initData() {
		super.initData();
		// Circles are requested before the category label is set. The response goes to
		// GroupBuyingCategoryCallback.
		loadCityCircles();
		classify = getIntent().getStringExtra("classify");
		categoryText.setText(classify);
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backButton.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(new ClassifySearchListener(this));
		listView.setOnItemClickListener(new ClassifyMerchantItemClickListener(this));
		listView.setOnRefreshListener(new ClassifyRefreshListener(this));
	}

	/**
	 * 加载本城市的商圈
	 */
	public void loadCityCircles() {
		// 商圈
		Map<String, String> params = new HashMap<String, String>();
		PreferenceHelper helper = PreferenceHelper.getInstance(appContext);
		params.put("cityName", helper.getString(MainApplication.dwCityKey));
		MerchantAttrMessageRequest request = new MerchantAttrMessageRequest(params);
		request.addEntry("", new GroupBuyingCategoryCallback(this));
		CommandService.enqueueFirst(request);
	}

	@Override
	public void onClick(View view) {
		int buttonId = view.getId();
		switch (buttonId) {
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the filter popup below the tapped label. view must be category_text or circle_text;
	 * any other id leaves primaryList without an adapter.
	 */
	public void showCategory(View view) {
		Drawable arrowRightDrawable = getResources().getDrawable(R.drawable.select_arrow_right_2);
		Drawable arrowLeftDrawable = getResources().getDrawable(R.drawable.select_arrow_left_2);
		Drawable arrowDown = getResources().getDrawable(R.drawable.arrow_down_2);
		Drawable arrowUp = getResources().getDrawable(R.drawable.arrow_up_2);
		// setCompoundDrawables draws each drawable within its bounds, so each arrow first gets
		// bounds of its minimum size.
		arrowRightDrawable.setBounds(0, 0, arrowRightDrawable.getMinimumWidth(), arrowRightDrawable.getMinimumHeight());
		arrowLeftDrawable.setBounds(0, 0, arrowLeftDrawable.getMinimumWidth(), arrowLeftDrawable.getMinimumHeight());
		arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
		arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
		circleNames = new ArrayList<String>();
		categoryNames = new ArrayList<String>();
		subCircleNames = new ArrayList<String>();

		// The "all" entry goes first, which is why every stored index is one ahead of its position
		// in categories and circles.
		categoryNames.add("全部分类");
		circleNames.add("全部商圈");

		for (Categorys category : categories) {
			categoryNames.add(category.getStrValue());
		}

		for (BussinessCircles circle : circles) {
			circleNames.add(circle.getAreaName());
		}

		if (circleIndex == 0) {
			subCircleNames.add("全部商圈");
		} else {
			// Requires circleIndex to be at most circles.size(). Example: circleIndex 2 reads
			// circles.get(1) and lists the names of its CircleVo children. A null children list
			// throws.
			List<CircleVo> children = circles.get(circleIndex - 1).getCircleVos();
			for (CircleVo child : children) {
				subCircleNames.add(child.getName());
			}
		}
		// 获取popupWindow view
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		popupView = LayoutInflater.from(appContext).inflate(R.layout.category_popupwindow_2, null);
		primaryList = (ListView) popupView.findViewById(R.id.primaryList);
		secondaryList = (ListView) popupView.findViewById(R.id.secondList);
		if (view.getId() == R.id.category_text) {
			primaryList.setAdapter(new CategoryAdapter(appContext, categoryNames, categoryIndex));
			categoryText.setCompoundDrawables(arrowRightDrawable, null, arrowDown, null);
		} else if (view.getId() == R.id.circle_text) {
			// Only the circle filter shows the second column, whose rows are the sub-circles of
			// the selected circle.
			secondaryList.setVisibility(View.VISIBLE);
			primaryList.setAdapter(new CategoryAdapter(appContext, circleNames, circleIndex));
			secondaryList.setAdapter(new CategoryAdapter(appContext, subCircleNames, subCircleIndex));
			circleText.setCompoundDrawables(arrowLeftDrawable, null, arrowDown, null);
		}

		// The popup spans the full display width and is as tall as its content.
		popupWindow = new PopupWindow(popupView, windowManager.getDefaultDisplay().getWidth(), LayoutParams.WRAP_CONTENT);
		// 单击分类过滤商家
		primaryList.setOnItemClickListener(new FilterItemClickListener(this, view));
		secondaryList.setOnItemClickListener(new ClassifyDropdownItemClickListener(this));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Focusable and outside-touchable with a background drawable, the popup closes on a tap
		// outside it. The dismiss listener receives the arrow drawables.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new FilterDismissListener(this, arrowRightDrawable, arrowUp, arrowLeftDrawable));
		popupWindow.showAsDropDown(view, 0, 0);
	}

}
