/*
 * Shows each merchant as a row with its name, its distance in kilometres and a nested list of its
 * goods. The row itself is recycled through a MerchantHolder, but the goods container is emptied
 * and rebuilt on every bind, with one inflated goods view per item and thin divider lines between
 * them. Each goods view carries its index as a tag and a MerchantClickListener bound to the
 * merchant's position, and together these let the listener find the tapped goods item. The context
 * and merchants fields are package-visible and are read by that listener.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.util.PicCacheManager;

import java.util.List;

/**
 * @Description：商家列表适配器
 */
public class MerchantAdapter extends BaseAdapter {

	protected PicCacheManager appHelper;
	Context context;
	private LayoutInflater inflater;
	List<MerchantMobileVo> merchants;

	public MerchantAdapter(Context context, List<MerchantMobileVo> merchants) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.merchants = merchants;
		appHelper = PicCacheManager.getInstance();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		MerchantHolder holder;
		if (convertView == null) {
			holder = new MerchantHolder();
			convertView = inflater.inflate(R.layout.layout_store_list_item,
					null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.store_name);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.store_distance);
			convertView.setTag(holder);
		} else {
			holder = (MerchantHolder) convertView.getTag();
		}
		// The container is looked up on every call, not only when the row is inflated.
		// removeAllViews is needed because a recycled row still holds the previous merchant's
		// goods.
		holder.goodsContainer = (LinearLayout) convertView
				.findViewById(R.id.store_goods_container);
		holder.goodsContainer.removeAllViews(); // 清空容器中的view
		// The loop runs once per goods item, so an empty goods list leaves the container empty.
		for (int j = 0; j < merchants.get(position).getGoodVos().size(); j++) {

			View goodsView = inflater.inflate(
					R.layout.layout_merchant_activity_item2, null);
			ImageView image = (ImageView) goodsView
					.findViewById(R.id.good_photo);
			TextView name = (TextView) goodsView.findViewById(R.id.good_name);
			TextView originalPrice = (TextView) goodsView
					.findViewById(R.id.original_price);
			TextView price = (TextView) goodsView.findViewById(R.id.price);

			// Without an image path no load starts, and the freshly inflated view keeps its layout
			// image.
			if (merchants.get(position).getGoodVos().get(j).getGdImgPath1() != null
					&& !merchants.get(position).getGoodVos().get(j)
							.getGdImgPath1().equals("")) {
				Picasso
						.with(context)
						.load("http://203.0.113.5/upl/uploads"
								+ merchants.get(position).getGoodVos().get(j)
										.getGdImgPath1())
						.placeholder(R.drawable.default_icon)
						.error(R.drawable.default_icon).into(image);
			}

			originalPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG
							| Paint.ANTI_ALIAS_FLAG);
			// This is the same integer-part test as in the other goods adapters: a cost of 30.0
			// shows "30", and a cost of 29.9 shows "29.9".
			String[] oris = ("" + merchants.get(position).getGoodVos().get(j)
					.getGdOriCost()).split("\\.");
			String[] pres = ("" + merchants.get(position).getGoodVos().get(j)
					.getGdPreCost()).split("\\.");
			if (Integer.parseInt(oris[0]) < merchants.get(position)
					.getGoodVos().get(j).getGdOriCost()) {
				originalPrice.setText("\uFFE5"
						+ merchants.get(position).getGoodVos().get(j)
								.getGdOriCost());
			} else {
				originalPrice.setText("\uFFE5" + oris[0]);
			}
			if (Integer.parseInt(pres[0]) < merchants.get(position)
					.getGoodVos().get(j).getGdPreCost()) {
				price.setText("\uFFE5"
						+ merchants.get(position).getGoodVos().get(j)
								.getGdPreCost());
			} else {
				price.setText("\uFFE5" + pres[0]);
			}
			name.setText(merchants.get(position).getGoodVos().get(j).getGdName());
			// MerchantClickListener parses this index j back from the tag to pick the goods item.
			goodsView.setTag(j);
			goodsView.setOnClickListener(new MerchantClickListener(this, position));
			// A divider is built on every pass but only added between items. With three goods,
			// lines follow items 0 and 1 but not the last one.
			View view_line = new View(context);
			// The divider is one pixel tall, with margins of 10 px above and 5 px below.
			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			l.setMargins(0, 10, 0, 5);
			view_line.setLayoutParams(l);
			view_line.setBackgroundColor(Color.parseColor("#c2bfbf"));
			holder.goodsContainer.addView(goodsView);

			int length = merchants.get(position).getGoodVos().size();
			if (length > 1 && j < (length - 1)) {
				holder.goodsContainer.addView(view_line);
			}
		}

		holder.nameView.setText(merchants.get(position).getName());
		// Distance arrives as a numeric string in metres, so 1530 becomes 1.53 and is shown as
		// "1.5km". A null or empty distance clears the text, so a recycled row shows nothing
		// stale.
		if (merchants.get(position).getDistance() != null
				&& !merchants.get(position).getDistance().equals("")) {
			Double disStr = Double.parseDouble(merchants.get(position)
					.getDistance()) / 1000;
			holder.distanceView.setText(String.format("%.1f", disStr) + "km");
		} else {
			holder.distanceView.setText("");
		}

		return convertView;
	}

}
