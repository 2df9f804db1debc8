/*
 * Lists merchants with name, service number and a logo fetched over HTTP by Picasso. Rows are
 * recycled through a holder in the view tag. removeMerchant deletes an entry from the shared list
 * and redraws.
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

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.util.PicCacheManager;

import java.util.List;

public class MerchantAdapter4 extends BaseAdapter {
	private Context context;
	private List<SysMerchantVo> merchants;
	private Activity activity;
	protected PicCacheManager imageLoader;
	public MerchantAdapter4(Context context, Activity activity, List<SysMerchantVo> merchants) {
		this.context = context;
		this.activity = activity;
		this.merchants = merchants;
		this.imageLoader = PicCacheManager.getInstance();
	}
	/**
	 * Later entries shift down by one, so positions held elsewhere go stale; an index outside the
	 * list throws from List.remove.
	 */
	public void removeMerchant(int position) {
		if (merchants != null) {
			merchants.remove(position);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return merchants.size();
	}

	@Override
	public Object getItem(int position) {
		return merchants.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SysMerchantVo merchant = merchants.get(position);
		MerchantHolder2 holder;
		if (view == null) {
			holder = new MerchantHolder2();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_center_merchant2, null);
			holder.nameView = (TextView) view.findViewById(R.id.tv_text);
			holder.numberView = (TextView) view.findViewById(R.id.merchant_side_number);
			holder.logoView = (ImageView) view.findViewById(R.id.merchant_circle_icon);
			holder.actionButton = (Button) view.findViewById(R.id.checkbox_favorite);
			holder.iconView = (ImageView) view.findViewById(R.id.checkbox);
			view.setTag(holder);
		} else {
			holder = (MerchantHolder2) view.getTag();
		}
		
		holder.nameView.setText(merchant.getMercName());
		// Adding an empty string turns the number into text, so setText does not treat it as a
		// resource id.
		holder.numberView.setText(merchant.getServiceNo() + "");
		
		// The logo path is appended to a fixed upload base URL. The placeholder shows while
		// loading and also stands in if the load fails. Picasso cancels an earlier request on a
		// reused ImageView, so a recycled row does not show the previous merchant's logo.
		Picasso.with(context).load("http://203.0.113.10/upl/uploads" + merchant.getLogoPath())
        .placeholder(R.drawable.right_store_pic1)
        .error(R.drawable.right_store_pic1)
        .into(holder.logoView);

		return view;
	}
}
