/*
 * Lists group-buy merchants for the category named in the "classify" intent extra, with category
 * and business-circle filters picked from a drop-down popup. onCreate finds views, requests
 * category and circle data for the city saved under dwCityKey, binds listeners, shows a progress
 * dialog and starts location. requestMerchants builds a paged query from the coordinates and the
 * two filter labels, and showMerchants swaps in each page of results with a new adapter.
 * reloadData resets to page one and runs location again. Every helper listener and callback is
 * built around this activity instance.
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

public class GroupBuyingClassifyActivity extends BaseActivity implements
		View.OnClickListener {

private TextView backButton;
TextView titleText;
PullToRefreshListView listView;
Float longitude, latitude;
TextView categoryText, circleText;
List<String> categoryNames, circleNames, subCircleNames;
List<Categorys> categories = new ArrayList<Categorys>();
List<BussinessCircles> circles = new ArrayList<BussinessCircles>();
private View popupView, emptyView;
ListView categoryList, subCircleList;
PopupWindow popup;
LocationClient locationClient;
String refreshMode;// "PullDown"表示下拉刷新，"PullUp"表示上拉加载更多
/**
 * These are popup selections, where index 0 stands for the leading "全部..." entry, so a circle
 * index k refers to circles.get(k - 1).
 */
int selectedCategory = 0, selectedCircle = 0, selectedSubCircle = 0;
int pageNumber = 1;
private TextView emptyText;
List<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();
MerchantAdapter merchantAdapter;
EditText searchEdit;
Handler handler = new ClassifyHandler2(this);
private String classifyName;

void showMerchants(List<MerchantMobileVo> merchants) {
	// A null list is ignored and leaves the shown merchants as they are, while an empty list still
	// clears them and shows the empty view.
	if (merchants == null) {
		return;
	}
	if (merchants.size() < 1) {
		emptyView.setVisibility(View.VISIBLE);
	} else {
		emptyView.setVisibility(View.GONE);
	}
	// The parameter shadows the field, so this.merchants is the list the adapter holds; its
	// contents are replaced rather than appended, so each result replaces what was shown.
	this.merchants.clear();
	this.merchants.addAll(merchants);
	merchantAdapter = new MerchantAdapter(appContext, this.merchants);
	listView.setAdapter(merchantAdapter);

}

final void reloadData() {
	MyProgressDialog.show(selfActivity, "正在加载中...");
	// PullDown makes the next requestMerchants start again at page 1.
	refreshMode = "PullDown";
	startLocation();
}

@Override
public void findViews() {
	super.findViews();
	listView = (PullToRefreshListView) findViewById(R.id.group_buy_listview);
	backButton = (TextView) findViewById(R.id.back);
	backButton.setVisibility(View.VISIBLE);
	titleText = (TextView) findViewById(R.id.top_title_text);
	// The title shows the same "classify" extra that initData puts into categoryText.
	titleText.setText(getIntent().getStringExtra("classify"));
	searchEdit = (EditText) findViewById(R.id.top_search_input_et);
	searchEdit.setVisibility(View.VISIBLE);
	searchEdit.setHint("搜索商品、团购");
	listView.setMode(Mode.BOTH);
	categoryText = (TextView) findViewById(R.id.text1);
	circleText = (TextView) findViewById(R.id.circle1);
	emptyView = findViewById(R.id.error_view);
	emptyText = (TextView) findViewById(R.id.error_txt);
	emptyText.setText("暂无相关分类的团购");
}

public void requestMerchants(String longitude, String latitude, String keyword) {
	// Unlike the other group-buy screen, an empty merchant list does not reset the page here, and
	// a null or unknown refreshMode keeps pageNumber as it is.
	if ("PullDown".equals(refreshMode)) {
		pageNumber = 1;
	} else if ("PullUp".equals(refreshMode)) {
		pageNumber = pageNumber + 1;
	}
	Map<String, String> params = new HashMap<String, String>();
	// The filter labels themselves are the query values: "全部分类" or "全部商圈" means no filter and the
	// key is left out, and any other label text is sent as it stands.
	if (categoryText.getText() != null
			&& !"全部分类".equals(categoryText.getText().toString().trim())) {
		params.put("category", categoryText.getText().toString().trim());
	}
	if (circleText.getText() != null
			&& !"全部商圈".equals(circleText.getText().toString().trim())) {
		params.put("businessCircle", circleText.getText().toString().trim());
	}
	params.put("longitude", longitude);
	params.put("latitude", latitude);
	// Page size is fixed at "10" here, and grouped=true is added on top of the gdType and isHost
	// values.
	params.put("count", "10");
	params.put("page", pageNumber + "");
	params.put("gdType", "2");
	params.put("isHost", "2");
	params.put("grouped", "true");
	GroupedGoodsRequest mobileGetMerchantRequest = new GroupedGoodsRequest(
			params);

	mobileGetMerchantRequest.addEntry("",
			new GroupBuyingClassifyResultCallback(this));
	CommandService.enqueueFirst(mobileGetMerchantRequest);
}

@Override
public void initData() {
	super.initData();
	loadCircles();
	classifyName = getIntent().getStringExtra("classify");
	// Because categoryText starts as the classify extra, the first request is already filtered by
	// that category.
	categoryText.setText(classifyName);

}

@Override
public void bindListeners() {
	super.bindListeners();
	backButton.setOnClickListener(this);
	searchEdit.setOnEditorActionListener(new ClassifySearchListener2(this));
	listView.setOnItemClickListener(new StoreItemClickListener(this));
	listView.setOnRefreshListener(new ClassifyRefreshListener2(this));
}

public void startLocation() {
	locationClient = new LocationClient(getApplicationContext());
	locationClient
			.registerLocationListener(new GroupBuyingLocationListener3(this));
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

public void loadCircles() {
	Map<String, String> map = new HashMap<String, String>();
	// Reads the city that DwActivity stores under dwCityKey, and the reply goes to
	// GroupBuyingCategoryResultCallback.
	map.put("cityName", PreferenceHelper.getInstance(appContext).getString(
			MainApplication.dwCityKey));
	MerchantAttrMessageRequest mobilegetMerArea = new MerchantAttrMessageRequest(
			map);
	mobilegetMerArea.addEntry("", new GroupBuyingCategoryResultCallback(this));
	CommandService.enqueueFirst(mobilegetMerArea);
}

@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.back:
		finish();
		break;
	}
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_group_buying_classify);
	findViews();
	initData();
	bindListeners();
	MyProgressDialog.show(selfActivity, "正在加载中...");
	startLocation();
}

@Override
protected void onDestroy() {
	super.onDestroy();
	if (locationClient != null && locationClient.isStarted()) {
		locationClient.stop();
		locationClient = null;
	}
}

public void showCategory(View v) {
	Drawable up = getResources().getDrawable(R.drawable.drawable_top_up_sel);
	Drawable down = getResources()
			.getDrawable(R.drawable.drawable_down_sel);
	Drawable select = getResources()
			.getDrawable(R.drawable.drawable_select);
	Drawable normal = getResources().getDrawable(R.drawable.drawable_down);
	// setCompoundDrawables draws only within a drawable's bounds, so each drawable gets its
	// minimum size first.
	up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
	down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
	select.setBounds(0, 0, select.getMinimumWidth(), select.getMinimumHeight());
	normal.setBounds(0, 0, normal.getMinimumWidth(), normal.getMinimumHeight());
	// The lists are rebuilt on every call with a "全部..." entry at index 0 ahead of the loaded
	// data, which is what the offset in selectedCircle relies on.
	circleNames = new ArrayList<String>();
	categoryNames = new ArrayList<String>();
	subCircleNames = new ArrayList<String>();
	categoryNames.add("全部分类");
	circleNames.add("全部商圈");
	for (Categorys category : categories) {
		categoryNames.add(category.getStrValue());
	}
	for (BussinessCircles circle : circles) {
		circleNames.add(circle.getAreaName());
	}
	// For example, selectedCircle 2 lists the sub-circles of circles.get(1), and with 0 the second
	// column shows only "全部商圈".
	if (selectedCircle == 0) {
		subCircleNames.add("全部商圈");
	} else {
		List<CircleVo> subs = circles.get(selectedCircle - 1).getCircleVos();
		for (CircleVo subCircle : subs) {
			subCircleNames.add(subCircle.getName());
		}
	}

	WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	// A new popup view is inflated per call: menu1 shows categories or circles depending on which
	// label was tapped, and menu2 is made visible only for the circle label.
	popupView = LayoutInflater.from(appContext).inflate(
			R.layout.menu_dropdown, null);
	categoryList = (ListView) popupView.findViewById(R.id.menu1);
	subCircleList = (ListView) popupView.findViewById(R.id.menu2);
	if (v.getId() == R.id.text1) {
		categoryList.setAdapter(new CategoryAdapter(appContext, categoryNames,
				selectedCategory));
		categoryText.setCompoundDrawables(up, null, select, null);
	} else if (v.getId() == R.id.circle1) {
		subCircleList.setVisibility(View.VISIBLE);
		categoryList.setAdapter(new CategoryAdapter(appContext, circleNames,
				selectedCircle));
		subCircleList.setAdapter(new CategoryAdapter(appContext,
				subCircleNames, selectedSubCircle));
		circleText.setCompoundDrawables(down, null, select, null);
	}
	// The popup spans the full display width and wraps its content height.
	popup = new PopupWindow(popupView, wm.getDefaultDisplay().getWidth(),
			LayoutParams.WRAP_CONTENT);
	categoryList.setOnItemClickListener(new BusinessCircleItemClickListener(
			this, v));
	subCircleList.setOnItemClickListener(new CircleItemClickListener(this));
	popup.setFocusable(true);
	popup.setOutsideTouchable(true);
	// Focus, outside touch and a background drawable together let the popup close on an outside
	// tap or the back key, and the dismiss listener receives the up, normal and down drawables.
	popup.setBackgroundDrawable(new BitmapDrawable());
	popup.setOnDismissListener(new PopupDismissListener(this, up, normal,
			down));
	// Anchored directly below the tapped label.
	popup.showAsDropDown(v, 0, 0);
}


}
