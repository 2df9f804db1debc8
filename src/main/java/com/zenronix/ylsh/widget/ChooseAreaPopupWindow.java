/*
 * Bottom popup with three linked wheels for picking a province, city and district from a nested
 * area list. It reports the chosen codes and the joined name to the EditAddressActivity that
 * opened it. show inflates the layout, displays a separate inner PopupWindow, wires the wheels and
 * fills them top down. Each wheel change rebuilds the lists below it from the current indices. On
 * submit, the cached province and city indices and the live district index pick the entries that
 * are read.
 */
package com.zenronix.ylsh.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.EditAddressActivity;
import com.zenronix.ylsh.bean.entity.SysAreaSimpeVo;
import com.zenronix.ylsh.widget.kankan.wheel.OnWheelChangedListener;
import com.zenronix.ylsh.widget.kankan.wheel.WheelView;
import com.zenronix.ylsh.widget.kankan.wheel.adapters.ArrayWheelAdapter;

import java.util.List;

public class ChooseAreaPopupWindow extends PopupWindow implements
		View.OnClickListener, OnWheelChangedListener {
	private Context context;
	/**
	 * This is the window that is displayed and dismissed, separate from this instance.
	 */
	private PopupWindow popupWindow;
	private TextView cancel_textView, submit_textView;
	private WheelView province_wheelView, city_wheelView, district_wheelView;

	private String[] provinces, cities, districts;//省城市区(县)的数字或名字,用来显示
	/**
	 * Cached by updateCities and updateDistricts and read on submit; the district index is read
	 * straight from its wheel instead.
	 */
	private int provinceItem, cityItem;// 省市区的Item("Item"即数字)

	private List<SysAreaSimpeVo> sysAreaSimpeVoList;//省的列表(带市的列表,带县区的列表)

	/**
	 * context must be an Activity containing R.id.root, and submit casts it to
	 * EditAddressActivity. The list must be non-empty, and its first province needs at least one
	 * city, because the first fill reads index 0 at each level.
	 */
	public void show(Context context, List<SysAreaSimpeVo> sysAreaSimpeVoList) {
		this.context = context;
		this.sysAreaSimpeVoList = sysAreaSimpeVoList;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.choose_area_layout, null);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);// 取得焦点
		popupWindow.setAnimationStyle(R.style.mystyle);
		popupWindow.showAtLocation((View) ((Activity) context).findViewById(R.id.root),
				Gravity.BOTTOM, 0, 0);

		cancel_textView = (TextView) view.findViewById(R.id.cancel_textView);
		submit_textView = (TextView) view.findViewById(R.id.submit_textView);
		province_wheelView = (WheelView) view
				.findViewById(R.id.province_wheelView);
		city_wheelView = (WheelView) view.findViewById(R.id.city_wheelView);
		district_wheelView = (WheelView) view
				.findViewById(R.id.district_wheelView);

		cancel_textView.setOnClickListener(this);
		submit_textView.setOnClickListener(this);
		province_wheelView.addChangingListener(this);
		city_wheelView.addChangingListener(this);
		district_wheelView.addChangingListener(this);

		province_wheelView.setVisibleItems(7);
		city_wheelView.setVisibleItems(7);
		district_wheelView.setVisibleItems(7);

		// 更新省列表,省默认Item为0,所以cites和districts的默认数据是pci为0的cities和districts
		initProvinces();
		// initProvinces must run first because updateCities reads the province index from the
		// wheel it fills.
		updateCities();
		updateDistricts();
	}

	/**
	 * One name per top-level entry in list order, so wheel index i maps to list index i.
	 */
	private void initProvinces() {
		provinces = new String[sysAreaSimpeVoList.size()];
		for (int i = 0; i < sysAreaSimpeVoList.size(); i++) {
			provinces[i] = sysAreaSimpeVoList.get(i).getAreaName();
		}
		// 更新省数据
		province_wheelView.setViewAdapter(new ArrayWheelAdapter<String>(
				this.context, provinces));
	}

	/**
	 * 更新(话)市列表
	 */
	private void updateCities() {
		// Re-reads the wheel so the cached provinceItem matches the province being shown.
		provinceItem = province_wheelView.getCurrentItem();
		cities = new String[sysAreaSimpeVoList.get(provinceItem).getChildren().size()];
		for (int i = 0; i < sysAreaSimpeVoList.get(provinceItem).getChildren().size(); i++) {
			cities[i] = sysAreaSimpeVoList.get(provinceItem).getChildren().get(i)
					.getAreaName();
		}
		city_wheelView.setViewAdapter(new ArrayWheelAdapter<String>(
				this.context, cities));
	}

	/**
	 * 更新(话)区域列表
	 */
	private void updateDistricts() {
		provinceItem = province_wheelView.getCurrentItem();
		cityItem = city_wheelView.getCurrentItem();
		// Reads the current city index, so the district list comes from that city's children.
		districts = new String[sysAreaSimpeVoList.get(provinceItem).getChildren().get(cityItem).
				getChildren().size()];
		for (int i = 0; i < sysAreaSimpeVoList.get(provinceItem).getChildren().get(cityItem).getChildren().size(); i++) {
			districts[i] = sysAreaSimpeVoList.get(provinceItem).getChildren().get(cityItem)
					.getChildren().get(i).getAreaName();
		}
		district_wheelView.setViewAdapter(new ArrayWheelAdapter<String>(
				this.context, districts));
	}

	@Override
	public void onChanged(WheelView wheelView, int oldValue, int newValue) {
		// A province change rebuilds both lower lists and a city change rebuilds only districts.
		// District changes need no work, since the district is read at submit.
		if (wheelView == province_wheelView) {
			updateCities();
			updateDistricts();
		} else if (wheelView == city_wheelView) {
			updateDistricts();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cancel_textView:
			popupWindow.dismiss();//取消
			break;
		case R.id.submit_textView:

			// Codes and names come from the same three indices; names A, B and C are joined
			// without a separator as ABC.
			String provinceAreaCode = sysAreaSimpeVoList.get(provinceItem).getAreaCode();
			String cityAreaCode = sysAreaSimpeVoList.get(provinceItem).getChildren().get(cityItem).getAreaCode();
			String districtsAreaCode = sysAreaSimpeVoList.get(provinceItem).getChildren().get(cityItem).getChildren().get(district_wheelView.getCurrentItem()).getAreaCode();
			String area = sysAreaSimpeVoList.get(provinceItem).getAreaName() +
					sysAreaSimpeVoList.get(provinceItem).getChildren().get(cityItem).getAreaName() +
					sysAreaSimpeVoList.get(provinceItem).getChildren().get(cityItem).getChildren().get(district_wheelView.getCurrentItem()).getAreaName();

			((EditAddressActivity)context).onAreaSelected(provinceAreaCode,cityAreaCode,districtsAreaCode,area);
			// Closes only after the activity has received the selection.
			popupWindow.dismiss();// 完成

			break;
		default:
			break;
		}
	}
}
