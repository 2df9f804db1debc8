/*
 * Feeds MenuBean entries to menu rows, each showing a title and an icon taken from the bean's
 * image resource id. getView recycles rows through a MenuHolder kept in the view tag and rewrites
 * both fields for every position, so no state carries over between menu items. The position
 * doubles as the item id.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.MenuBean;

import java.util.List;

/**
 * @Description：主菜单适配器
 */
public class MenuAdapter extends BaseAdapter {

	private List<MenuBean> menus;
	private Context context;

	public MenuAdapter(Context context, List<MenuBean> menus) {
		super();
		this.context = context;
		this.menus = menus;
	}

	@Override
	public int getCount() {

		return menus.size();
	}

	@Override
	public Object getItem(int position) {

		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuHolder holder;
		if (convertView == null) {
			holder = new MenuHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_menu_item, null);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.menu_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.menu_icon);
			convertView.setTag(holder);
		} else {
			holder = (MenuHolder) convertView.getTag();
		}

		holder.titleView.setText(menus.get(position).getMenuTitle());
		// getMenuImageRes is used as a drawable resource id, not as a path or URL.
		holder.icon.setImageResource(menus.get(position).getMenuImageRes());

		return convertView;
	}
}
