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
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;

import java.util.List;

/**
 * Merchant list (stores, branches, followed merchants, pay merchants): logo, name, address and
 * distance. The caller's list is kept, so notifyDataSetChanged shows its later changes.
 */
public class MerchantListAdapter extends BaseAdapter {

	private Context context;
	private List<MerchantMobileVo> merchants;

	public MerchantListAdapter(Context context, List<MerchantMobileVo> merchants) {
		this.context = context;
		this.merchants = merchants;
	}

	/**
	 * Removes one row (an unfollowed merchant) and redraws.
	 */
	public void removeItem(int position) {
		if (merchants != null) {
			merchants.remove(position);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return merchants == null ? 0 : merchants.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		MerchantMobileVo merchant = merchants.get(position);
		MerchantListHolder holder;
		if (convertView == null) {
			holder = new MerchantListHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant_list, parent, false);
			holder.logoView = (ImageView) convertView.findViewById(R.id.merchant_list_logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.merchant_list_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.merchant_list_address);
			holder.distanceView = (TextView) convertView.findViewById(R.id.merchant_list_distance);
			convertView.setTag(holder);
		} else {
			holder = (MerchantListHolder) convertView.getTag();
		}

		holder.nameView.setText(merchant.getName());
		holder.addressView.setText(merchant.getAddress());
		holder.distanceView.setText(formatDistance(merchant.getDistance()));

		// The logo path is appended to the upload base address, so it begins with its own slash.
		if (merchant.getLogo() != null && !merchant.getLogo().equals("")) {
			Picasso.with(context).load("http://203.0.113.10/upl/uploads" + merchant.getLogo())
					.placeholder(R.drawable.right_store_pic1)
					.error(R.drawable.right_store_pic1)
					.into(holder.logoView);
		} else {
			holder.logoView.setImageResource(R.drawable.right_store_pic1);
		}
		return convertView;
	}

	/**
	 * The distance comes in metres as text and is shown in km with one decimal, e.g. "1530" gives
	 * "1.5km". Empty gives ""; text that is not a number is shown as it is.
	 */
	static String formatDistance(String distance) {
		if (distance == null || distance.trim().equals("")) {
			return "";
		}
		try {
			return String.format("%.1f", Double.parseDouble(distance.trim()) / 1000) + "km";
		} catch (NumberFormatException e) {
			return distance;
		}
	}

	static class MerchantListHolder {
		ImageView logoView;
		TextView nameView;
		TextView addressView;
		TextView distanceView;
	}
}
