/*
 * Lists stores by name. Each row inflates item_store once and caches its two text views in a
 * StoreHolder tag. removeItem shrinks the constructor's list in place and notifies the list to
 * redraw.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.StoreBean;

import java.util.List;

public class StoreAdapter extends BaseAdapter {

	private Context context;
	private Activity activity;
	private List<StoreBean> stores;

	public StoreAdapter(Context context, Activity activity, List<StoreBean> stores) {

		this.context = context;
		this.activity = activity;
		this.stores = stores;
	}

	/**
	 * The removal acts on the caller's list object; an out-of-range position throws from
	 * List.remove.
	 */
	public void removeItem(int position) {

		if (this.stores != null) {

			this.stores.remove(position);
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.stores.size();
	}

	@Override
	public Object getItem(int position) {
		return this.stores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final StoreBean store = this.stores.get(position);
		StoreHolder holder = null;

		if (convertView == null) {

			holder = new StoreHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_store, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_itemstore);
			// The logoView field holds the description view, which receives the store's logo path
			// as plain text rather than as an image.
			holder.logoView = (TextView) convertView.findViewById(R.id.des_itemstore);

			convertView.setTag(holder);
		} else {
			holder = (StoreHolder) convertView.getTag();
		}

		holder.nameView.setText(store.getName());
		holder.logoView.setText(store.getLogoPath());

		return convertView;
	}

}
