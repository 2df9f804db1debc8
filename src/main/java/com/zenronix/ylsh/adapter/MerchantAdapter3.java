package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;

import java.util.List;

/**
 * Receivable institutions found by service number: logo, name and service number. The side bar
 * jumps to the first row whose sort letter matches (getPositionForSection).
 */
public class MerchantAdapter3 extends BaseAdapter {

	private Context context;
	private Activity activity;
	private List<SysMerchantVo> merchants;

	public MerchantAdapter3(Context context, Activity activity, List<SysMerchantVo> merchants) {
		this.context = context;
		this.activity = activity;
		this.merchants = merchants;
	}

	/**
	 * Returns the first position whose sort letters start with the given character code
	 * (case-insensitive), or -1 when no row does.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < merchants.size(); i++) {
			String letters = merchants.get(i).getSortLetters();
			if (letters != null && letters.length() > 0
					&& Character.toUpperCase(letters.charAt(0)) == Character.toUpperCase((char) section)) {
				return i;
			}
		}
		return -1;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		SysMerchantVo merchant = merchants.get(position);
		Merchant3Holder holder;
		if (convertView == null) {
			holder = new Merchant3Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant_org, parent, false);
			holder.logoView = (ImageView) convertView.findViewById(R.id.merchant_org_logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.merchant_org_name);
			holder.numberView = (TextView) convertView.findViewById(R.id.merchant_org_service_no);
			convertView.setTag(holder);
		} else {
			holder = (Merchant3Holder) convertView.getTag();
		}
		holder.nameView.setText(merchant.getMercName());
		holder.numberView.setText(merchant.getServiceNo() == null ? "" : merchant.getServiceNo());
		// The logo path is appended to the upload base address, so it begins with its own slash.
		if (merchant.getLogoPath() != null && !merchant.getLogoPath().equals("")) {
			Picasso.with(context).load("http://203.0.113.10/upl/uploads" + merchant.getLogoPath())
					.placeholder(R.drawable.right_store_pic1)
					.error(R.drawable.right_store_pic1)
					.into(holder.logoView);
		} else {
			holder.logoView.setImageResource(R.drawable.right_store_pic1);
		}
		return convertView;
	}

	static class Merchant3Holder {
		ImageView logoView;
		TextView nameView;
		TextView numberView;
	}
}
