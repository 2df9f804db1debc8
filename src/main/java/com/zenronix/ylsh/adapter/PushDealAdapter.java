/*
 * Binds pushed deals into rows that show the merchant name and logo. The inflater is created once
 * in the constructor, and each row's two views are cached in a holder kept as the view's tag.
 * Picasso fetches each logo from a fixed upload prefix plus the deal's logo path.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.util.PicCacheManager;

import java.util.ArrayList;

public class PushDealAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<PushDealVo> deals = null;
	
	private LayoutInflater inflater;
	private PicCacheManager utilHelper;
	
	public PushDealAdapter(Context context, ArrayList<PushDealVo> deals) {
		this.context = context;
		this.deals = deals;
		// Created once here and reused by every getView call.
		this.inflater = LayoutInflater.from(context);
		utilHelper = PicCacheManager.getInstance();
	}

	@Override
	public int getCount() {
		return deals.size();
	}

	@Override
	public Object getItem(int position) {
		return deals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PushDealViewHolder holder = null;
		// Only a new row inflates the layout and looks up its views, and recycled rows reuse the
		// holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.push_deal_item_list, null);
			holder = new PushDealViewHolder();
			holder.merchantNameText = (TextView) convertView
					.findViewById(R.id.push_deal_list_item_merchant_name);
			holder.logoImage = (ImageView) convertView
					.findViewById(R.id.push_deal_list_item_merchant_iv);
			convertView.setTag(holder);
		} else {
			holder = (PushDealViewHolder) convertView.getTag();
		}
		
		
		holder.merchantNameText.setText(deals.get(position).merchant_name);
		// The default image shows while the logo loads and also when the load fails.
		Picasso.with(context)
				.load("http://203.0.113.10/upl/uploads" + deals.get(position).merchant_logoUrl)
				.placeholder(R.drawable.default_img)
				.error(R.drawable.default_img)
				.into(holder.logoImage);
		return convertView;
	}
	
	

}
