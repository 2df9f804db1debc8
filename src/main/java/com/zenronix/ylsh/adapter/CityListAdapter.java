/*
 * Feeds a list of city names to single-text rows. item_city_list is inflated only when no recycled
 * row is offered; otherwise the TextHolder on the view's tag is reused.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;

import java.util.List;

/**
 * One row per city name for the city picker.
 */
public class CityListAdapter extends BaseAdapter {

	private Context context;
	private List<String> cityNames;

	public CityListAdapter(Context context, List<String> cityNames) {
		this.context = context;
		this.cityNames = cityNames;
	}

	@Override
	public int getCount() {
		// Reads the caller's list on each call, so the names appear in that list's order.
		return cityNames.size();
	}

	@Override
	public Object getItem(int position) {
		return cityNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position also serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		if (convertView == null) {
			holder = new TextHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.city_item_name);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		// Written on every bind, so a recycled row shows the current city.
		holder.text.setText(cityNames.get(position));
		return convertView;
	}
}
