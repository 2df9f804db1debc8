package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenronix.ylsh.R;

import java.util.List;
import java.util.Map;

/**
 * Service menu grid of the store page. Each cell shows the drawable id held under "icon"; the
 * caller swaps that id (and the "type" flag) when a service is enabled, then notifies.
 */
public class MerchantGridAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> menuItems;

	public MerchantGridAdapter(Context context, List<Map<String, Object>> menuItems) {
		this.context = context;
		this.menuItems = menuItems;
	}

	@Override
	public int getCount() {
		return menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		return menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant_grid, parent, false);
		}
		ImageView iconView = (ImageView) convertView.findViewById(R.id.merchant_grid_icon);
		Object icon = menuItems.get(position).get("icon");
		if (icon instanceof Integer) {
			iconView.setImageResource((Integer) icon);
		} else {
			iconView.setImageDrawable(null);
		}
		return convertView;
	}
}
