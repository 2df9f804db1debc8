/*
 * Lets the user choose a city, either from a fixed list read from the city_list string array or
 * from a current-location label. onCreate builds the views and the list, binds the clicks, then
 * starts a high-accuracy location request. Its listener is kept so onDestroy can unregister it
 * before stopping the client. Either choice returns the city to the caller as "cityNameString"
 * with RESULT_OK, stores it in preferences under dwCityKey, and finishes.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CityListAdapter;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class DwActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

private LocationClient locationClient;
private DwLocationListener locationListener;
private TextView backButton;
private TextView titleText;
private ListView cityList;
private List<String> cityNames = new ArrayList<String>();
/**
 * Package-visible, unlike the fields above, so classes in this package can read or set them
 * directly.
 */
TextView locationText;
String selectedCity;

@Override
public void findViews() {
	super.findViews();
	titleText = (TextView) findViewById(R.id.top_title_text);
	locationText = (TextView) findViewById(R.id.dw_location_city_txt);
	backButton = (TextView) findViewById(R.id.back);
	cityList = (ListView) findViewById(R.id.dw_city_list_vw);
}

@Override
public void initData() {
	super.initData();
	titleText.setText("定位城市");
	// Copies the resource array into cityNames; the adapter and onItemClick both index this same
	// list, so a row position maps straight to its city.
	String[] data = getResources().getStringArray(R.array.city_list);
	for (int i = 0; i < data.length; i++) {
		cityNames.add(data[i]);
	}
	CityListAdapter cityAdapter = new CityListAdapter(appContext, cityNames);
	cityList.setAdapter(cityAdapter);
}

@Override
public void bindListeners() {
	super.bindListeners();
	locationText.setOnClickListener(this);
	backButton.setOnClickListener(this);
	cityList.setOnItemClickListener(this);
}

public void startLocation() {
	locationClient = new LocationClient(getApplicationContext());
	// The listener is held in a field because onDestroy must pass the same instance to
	// unRegisterLocationListener.
	locationListener = new DwLocationListener(this);
	locationClient.registerLocationListener(locationListener);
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
	case R.id.back:
		finish();
		break;
	// 当前位置
	case R.id.dw_location_city_txt:
		// While the label still contains the "正在定位" text the tap does nothing; the toast appears
		// only when the label text is null.
		if (locationText.getText() != null) {
			if (!locationText.getText().toString().trim()
					.contains("正在定位")) {
				setResult(RESULT_OK,
						new Intent().putExtra("cityNameString", selectedCity));
				PreferenceHelper.getInstance(appContext).putString(
						MainApplication.dwCityKey, selectedCity);
				finish();
			}
		} else {
			showShortToast("正在定位中...");
		}

		break;
	}
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_dw);
	// findViews must run before initData and bindListeners, because both use the views it finds
	// and would hit null fields otherwise.
	findViews();
	initData();
	bindListeners();
	startLocation();
}

@Override
protected void onDestroy() {
	// The null check covers an activity destroyed before startLocation assigned the client.
	if (locationClient != null) {
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
	}
	super.onDestroy();
}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
	// The position indexes cityNames directly, so tapping the third row returns cityNames.get(2).
	selectedCity = cityNames.get(position);
	setResult(RESULT_OK,
			new Intent().putExtra("cityNameString", selectedCity));
	PreferenceHelper.getInstance(appContext).putString(
			MainApplication.dwCityKey, selectedCity);
	finish();
}

}
