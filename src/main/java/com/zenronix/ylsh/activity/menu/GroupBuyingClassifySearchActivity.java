/*
 * Shows group-buying merchants that match a search keyword passed in the launching intent,
 * narrowed by a category and a business circle picked from a drop-down popup. On start it asks for
 * the category and business-circle attributes of the city stored in preferences. When a keyword is
 * present it also starts a Baidu location fix, with ClassifyLocationListener registered to receive
 * it. requestMerchants builds each merchant query from the two filter labels, loadMode and pageNo,
 * and queues it with a result callback. showMerchants then replaces the list contents, and
 * showCategory builds the popup from the shared categories, businessCircles and selection indexes.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.zenronix.ylsh.adapter.MerchantAdapter;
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

public class GroupBuyingClassifySearchActivity extends BaseActivity implements OnClickListener {
	
	private EditText searchEdit;
	TextView categoryText, businessCircleText;
	PullToRefreshListView listView;
	LocationClient locationClient;
	MerchantAdapter adapter;
	private View emptyView;
	private TextView backButton, titleText, emptyText;
	String searchValue;
	List<String> categoryNames, circleNames, subCircleNames;
	private View popupView;
	ListView categoryList, circleList;
	PopupWindow popupWindow;
	/**
	 * Paging mode read by requestMerchants: "PullDown" resets pageNo to 1 and "PullUp" increments
	 * it. Any other value, including null before refresh runs, leaves pageNo unchanged.
	 */
	String loadMode;
	Float longitude, latitude;
	/**
	 * showCategory reads this and businessCircles each time the popup opens. If either list is
	 * empty, its popup list holds only the leading "all" entry.
	 */
	List<Categorys> categories =new ArrayList<Categorys>();
	List<BussinessCircles> businessCircles =new ArrayList<BussinessCircles>();
	
	/**
	 * Popup selections, where 0 is the leading "all" entry. A circleIndex of n > 0 refers to
	 * businessCircles.get(n - 1), because the "all" entry takes position 0.
	 */
	int categoryIndex = 0;
	int circleIndex = 0;
	int subCircleIndex = 0;
	
	/**
	 * Starts at 1 and is sent as the "page" parameter; requestMerchants changes it only according
	 * to loadMode.
	 */
	int pageNo = 1;
	
	List<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();
	
	Handler handler = new GroupBuyingClassifySearchHandler(this);

	/**
	 * A null result is ignored and the current list stays. Otherwise the merchant list is cleared
	 * and refilled rather than appended to, and a new adapter is set. The empty view shows only
	 * for a non-null list with no entries.
	 */
	void showMerchants(List<MerchantMobileVo> results) {
		if (results != null) {
			if (results.size() < 1) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			merchants.clear();
			merchants.addAll(results);
			adapter = new MerchantAdapter(appContext, merchants);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Sets PullDown so the next merchant request starts again from page 1, then restarts location
	 * so a fresh fix is taken.
	 */
	final void refresh() {
		MyProgressDialog.show(selfActivity, "正在加载中...");
		loadMode = "PullDown";
		startLocation();
	}
	
	@Override
	public void findViews() {
		super.findViews();
		listView = (PullToRefreshListView) this.findViewById(R.id.listview);
		backButton = (TextView) this.findViewById(R.id.backButton);
		titleText = (TextView) this.findViewById(R.id.titleText);
		backButton.setVisibility(View.VISIBLE);
		searchEdit = (EditText) findViewById(R.id.searchEdit);
		searchEdit.setVisibility(View.GONE);
		// BOTH enables pull-down and pull-up gestures on the list.
		listView.setMode(Mode.BOTH);
		categoryText = (TextView) this.findViewById(R.id.tv_category);
		businessCircleText = (TextView) this.findViewById(R.id.tv_business_circle);
		emptyView = findViewById(R.id.empty);
		emptyText = (TextView) findViewById(R.id.tv_empty);
		emptyText.setText("未搜索到相关团购");
	}

	/**
	 * The category and business-circle labels double as filters: "全部分类" or "全部商圈" sends no
	 * parameter for that filter, and any other label text is sent as is. For example, category
	 * "美食" with circle "全部商圈" adds only category=美食. All values go as strings, with a fixed page
	 * size of 10 and the current pageNo.
	 */
	public void requestMerchants(String longitude, String latitude, String keyword) {
		if ("PullDown".equals(loadMode)) {
			pageNo = 1;
		} else if ("PullUp".equals(loadMode)) {
			pageNo++;
		}
		Map<String, String> paramMap = new HashMap<String, String>();
		if(categoryText.getText() != null && !"全部分类".equals(categoryText.getText().toString().trim())){
			paramMap.put("category", categoryText.getText().toString().trim());
		}
		if(businessCircleText.getText() != null && !"全部商圈".equals(businessCircleText.getText().toString().trim())){
			paramMap.put("businessCircle", businessCircleText.getText().toString().trim());
		}
		paramMap.put("keyword", keyword);
		paramMap.put("longitude", longitude);
		paramMap.put("latitude", latitude);
		paramMap.put("count", "10");
		paramMap.put("page", pageNo + "");
		paramMap.put("gdType", "2");
		paramMap.put("isHost", "2");
		paramMap.put("grouped", "true");
		GroupedGoodsRequest command = new GroupedGoodsRequest(paramMap);
		// The callback receives a reference to this activity for handling the response.
		command.addEntry("", new GroupBuyingClassifySearchResultCallback(this));
		CommandService.enqueueFirst(command);
	}

	/**
	 * loadCityName always runs, but location, and so the merchant search, starts only when the
	 * intent carries a "searchValue" extra.
	 */
	@Override
	public void initData() {
		super.initData();
		loadCityName();
		searchValue = getIntent().getStringExtra("searchValue");
		if(searchValue != null){
			searchEdit.setText(searchValue);
			// Resetting the label to "全部分类" means requestMerchants sends no category filter for
			// the first search.
			categoryText.setText("全部分类");
			titleText.setText("搜索 " + searchValue);
			startLocation();
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(new GroupBuyingSearchItemClickListener(this));
		listView.setOnRefreshListener(new GroupBuyingSearchRefreshListener(this));
		
	}
	
	/**
	 * Each call builds and starts a new LocationClient that replaces the field, with a listener
	 * holding this activity. Options ask for high-accuracy mode with GPS and Baidu bd09ll
	 * coordinates, plus address and direction in the result.
	 */
	public void startLocation(){
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new ClassifyLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);// 设置定位模式
		option.setOpenGps(true);// 打开GPS
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true);// 设置返回结果包含手机的方向
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
	}
	
	/**
	 * The city name comes from preferences under MainApplication.dwCityKey and is sent as
	 * "cityName". ClassifySearchCallback gets this activity for the reply.
	 */
	public void loadCityName() {
		Map<String, String> paramMap = new HashMap<String, String>();
		String city = PreferenceHelper.getInstance(appContext).getString(MainApplication.dwCityKey);
		paramMap.put("cityName", city);
		MerchantAttrMessageRequest command = new MerchantAttrMessageRequest(paramMap);
		command.addEntry("", new ClassifySearchCallback(this));
		CommandService.enqueueFirst(command);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		default:
			break;
		}
		
	}

	/**
	 * findViews must run before initData, because initData writes into the views it looks up. The
	 * progress dialog is shown after setup.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_act_merchant_list);
		findViews();
		initData();
		bindListeners();
		MyProgressDialog.show(selfActivity, "正在加载中...");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the client only if it was started, then drops the reference.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}
	
	/**
	 * The name lists are rebuilt on every open with an "all" entry at index 0, so list position i
	 * maps to categories.get(i - 1) or businessCircles.get(i - 1). The sub-circle list holds only
	 * "全部商圈" when circleIndex is 0. Otherwise it holds the CircleVo names of the chosen circle;
	 * for example, circleIndex 2 reads businessCircles.get(1).
	 */
	public void showCategory(View sortBtn) {
		
		Drawable fenleiText = getResources().getDrawable(R.drawable.fenleitext);
		Drawable fenleiText_c = getResources().getDrawable(R.drawable.fenleitext_c);
		Drawable upIcon = getResources().getDrawable(R.drawable.red_r_up);
		Drawable downIcon = getResources().getDrawable(R.drawable.red_r_down);
		
		// setCompoundDrawables uses each drawable's bounds as given, so bounds are set to the
		// intrinsic minimum size first.
		fenleiText.setBounds(0, 0, fenleiText.getMinimumWidth(), fenleiText.getMinimumHeight());
		fenleiText_c.setBounds(0, 0, fenleiText_c.getMinimumWidth(), fenleiText_c.getMinimumHeight());
		upIcon.setBounds(0, 0, upIcon.getMinimumWidth(), upIcon.getMinimumHeight());
		downIcon.setBounds(0, 0, downIcon.getMinimumWidth(), downIcon.getMinimumHeight());
		
		circleNames = new ArrayList<String>();
		categoryNames= new ArrayList<String>();
		subCircleNames = new ArrayList<String>();
		categoryNames.add("全部分类");
		circleNames.add("全部商圈");
		
		for(Categorys category : categories){
			categoryNames.add(category.getStrValue());
		}
		for(BussinessCircles circle : businessCircles){
			circleNames.add(circle.getAreaName());
		}
		
		if(circleIndex == 0){
			subCircleNames.add("全部商圈");
		}else{
			for(CircleVo subCircle : businessCircles.get(circleIndex - 1).getCircleVos()){
				subCircleNames.add(subCircle.getName());
			}
		}
		
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		popupView = LayoutInflater.from(appContext).inflate(R.layout.new_popup_classification, null);
		categoryList = (ListView) popupView.findViewById(R.id.list_category);
		circleList = (ListView) popupView.findViewById(R.id.list_business_circle);
		// The id of the tapped tab picks the layout. The category tab uses only the first list.
		// The circle tab reuses the first list for circles and shows the second list for
		// sub-circles.
		if (sortBtn.getId() == R.id.tv_category) {
			categoryList.setAdapter(new CategoryAdapter(appContext, categoryNames, categoryIndex));
			categoryText.setCompoundDrawables(fenleiText, null, upIcon, null);
		} else if (sortBtn.getId() == R.id.tv_business_circle) {
			circleList.setVisibility(View.VISIBLE);
			categoryList.setAdapter(new CategoryAdapter(appContext, circleNames, circleIndex));
			circleList.setAdapter(new CategoryAdapter(appContext, subCircleNames, subCircleIndex));
			businessCircleText.setCompoundDrawables(fenleiText_c, null, upIcon, null);
		}
		// The popup spans the full display width and wraps its content height.
		popupWindow = new PopupWindow(popupView, windowManager.getDefaultDisplay().getWidth(), LayoutParams.WRAP_CONTENT);
		categoryList.setOnItemClickListener(new GroupBuyingCategoryItemClickListener(this, sortBtn));
		circleList.setOnItemClickListener(new GroupBuyingSortItemClickListener(this));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set along with outside-touchable, so a touch outside the popup
		// dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The dismiss listener gets the label and arrow drawables so it can restore the tab icons
		// after the popup closes.
		popupWindow.setOnDismissListener(new GroupBuyingSearchDismissListener(this, fenleiText, downIcon, fenleiText_c));
		popupWindow.showAsDropDown(sortBtn, 0, 0);
	}
}
