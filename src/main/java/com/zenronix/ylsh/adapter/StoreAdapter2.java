/*
 * Lists stores from the shared list with a name, a sort-letter label and a logo taken from a local
 * drawable. It reuses the merchant row layout and recycles rows through a holder in the view tag.
 * removeStore deletes an entry and redraws.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.StoreBean;

import java.util.List;

public class StoreAdapter2 extends BaseAdapter {
	private Context context;
	private List<StoreBean> stores;
	private Activity activity;

	public StoreAdapter2(Context context, Activity activity, List<StoreBean> stores) {
		this.context = context;
		this.activity = activity;
		this.stores = stores;
	}
	
	/**
	 * Positions after the removed one move down by one; an out-of-range index throws from
	 * List.remove.
	 */
	public void removeStore(int position) {
		if (stores != null) {
			stores.remove(position);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stores.size();
	}

	@Override
	public Object getItem(int position) {
		return stores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		StoreBean merchant = stores.get(position);
		StoreHolder2 holder;
		if (view == null) {
			holder = new StoreHolder2();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_center_merchant2, null);
			holder.nameView = (TextView) view.findViewById(R.id.tv_text);
			holder.sortLettersView = (TextView) view.findViewById(R.id.merchant_side_number);
			holder.logoView = (ImageView) view.findViewById(R.id.merchant_circle_icon);
			holder.actionButton = (Button) view.findViewById(R.id.checkbox_favorite);
			holder.iconView = (ImageView) view.findViewById(R.id.checkbox);
			view.setTag(holder);
		} else {
			holder = (StoreHolder2) view.getTag();
		}
		holder.nameView.setText(merchant.getName());
		// Sort letters fill the view that the merchant adapter uses for its service number. The
		// logo path below must be a whole-number string, or Integer.parseInt throws
		// NumberFormatException and the row fails to draw.
		holder.sortLettersView.setText(merchant.getSortLetters());
		
		// the logo path holds a drawable resource id
		holder.logoView.setImageResource(Integer.parseInt(stores.get(position).getLogoPath()));
		
		

		return view;
	}
}
