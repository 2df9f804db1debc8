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
 * Single-line list of names (categories, business circles, statuses) in the filter popups. The row
 * at the selected index is drawn highlighted; callers build a new adapter when the pick changes.
 */
public class CategoryAdapter extends BaseAdapter {

	private Context context;
	private List<String> names;
	private int selectedIndex;

	public CategoryAdapter(Context context, List<String> names, int selectedIndex) {
		this.context = context;
		this.names = names;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return names == null ? 0 : names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		if (convertView == null) {
			holder = new TextHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.category_item_text);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		holder.text.setText(names.get(position));
		// Both branches set colour and background, so a recycled row never keeps an old highlight.
		if (position == selectedIndex) {
			holder.text.setTextColor(context.getResources().getColor(R.color.qian_lan_se));
			convertView.setBackgroundResource(R.color.backgroud_checked);
		} else {
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_hui));
			convertView.setBackgroundResource(R.color.backgroud_default);
		}
		return convertView;
	}
}
