/*
 * Builds one list row per merchant. getView inflates item_merchant_goods only when there is no row
 * to recycle, and keeps the child views in a MerchantGoodsHolder stored as the row's tag. On every
 * call it fills the header and rebuilds the nested goods lines from scratch. The distance text
 * comes from MerchantListAdapter.formatDistance, and the same label string appears on every row.
 * The adapter keeps the caller's own list, so changes to it show after notifyDataSetChanged.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.bean.MerchantVo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Merchants with their grouped goods (tag goods, delivery goods). Each row shows the merchant's
 * logo, name, distance and a label chosen by the caller (e.g. "活动", "配送上门"), then one line
 * per good with its name and price. Taps are handled per row by the list's item listener.
 */
public class MerchantGoodsAdapter extends BaseAdapter {

	/**
	 * Used both to inflate rows and as the Picasso context.
	 */
	private Context context;
	/**
	 * getCount, getItem and getView read this list with no null check, so it must be non-null.
	 */
	private List<MerchantVo> merchants;
	private String label;
	/**
	 * Drops trailing zeros and keeps at most two decimals: 12.0 gives "12", 9.5 gives "9.5" and
	 * 0.456 gives "0.46".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.##");

	public MerchantGoodsAdapter(Context context, List<MerchantVo> merchants, String label) {
		this.context = context;
		this.merchants = merchants;
		this.label = label;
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
		// The position doubles as the id, so ids change when rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MerchantVo merchant = merchants.get(position);
		LayoutInflater inflater = LayoutInflater.from(context);
		MerchantGoodsHolder holder;
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// children are looked up once; a reused row gets them back from its tag.
		if (convertView == null) {
			holder = new MerchantGoodsHolder();
			convertView = inflater.inflate(R.layout.item_merchant_goods, parent, false);
			holder.logoView = (ImageView) convertView.findViewById(R.id.merchant_goods_logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.merchant_goods_merchant_name);
			holder.labelView = (TextView) convertView.findViewById(R.id.merchant_goods_label);
			holder.distanceView = (TextView) convertView.findViewById(R.id.merchant_goods_distance);
			holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.merchant_goods_container);
			convertView.setTag(holder);
		} else {
			holder = (MerchantGoodsHolder) convertView.getTag();
		}

		holder.nameView.setText(merchant.getName());
		holder.labelView.setText(label);
		// Uses the merchant list's formatter, so distances look the same on both screens.
		holder.distanceView.setText(MerchantListAdapter.formatDistance(merchant.getDistance()));

		// A null or empty logo path sets the placeholder directly, which also replaces a logo left
		// on a recycled row by the merchant it showed before.
		if (merchant.getLogoImageUrl() != null && !merchant.getLogoImageUrl().equals("")) {
			Picasso.with(context).load("http://203.0.113.10/upl/uploads" + merchant.getLogoImageUrl())
					.placeholder(R.drawable.right_store_pic1)
					.error(R.drawable.right_store_pic1)
					.into(holder.logoView);
		} else {
			holder.logoView.setImageResource(R.drawable.right_store_pic1);
		}

		// A recycled row still holds the previous merchant's goods, so the container is emptied
		// before it is refilled.
		holder.goodsContainer.removeAllViews();
		List<GoodsVo> goods = merchant.getGoodVoList();
		if (goods != null) {
			for (GoodsVo good : goods) {
				// attachToRoot is false, so the line gets its layout params from the container but
				// is added only by addView below, after its texts are set; each price is "¥" plus
				// priceFormat, so 25.0 gives "¥25".
				View goodView = inflater.inflate(R.layout.item_merchant_goods_row, holder.goodsContainer, false);
				((TextView) goodView.findViewById(R.id.merchant_goods_row_name)).setText(good.getName());
				((TextView) goodView.findViewById(R.id.merchant_goods_row_price))
						.setText("\u00A5" + priceFormat.format(good.getGrouponPrice()));
				holder.goodsContainer.addView(goodView);
			}
		}
		return convertView;
	}

	/**
	 * The child views of one row, looked up once at inflation and kept as the row's tag so that
	 * scrolling skips findViewById.
	 */
	static class MerchantGoodsHolder {
		ImageView logoView;
		TextView nameView;
		TextView labelView;
		TextView distanceView;
		LinearLayout goodsContainer;
	}
}
