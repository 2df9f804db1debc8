/*
 * Binds favourite goods to rows through a cached GoodsPageHolder. Each row shows the name, the
 * current and original price with a currency sign, a type label and a Picasso-loaded thumbnail.
 * removeItem deletes from the same list object the caller passed in, then redraws.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Favourite goods: image, name, current and original price, and the 单/团 type label.
 */
public class GoodsAdapter extends BaseAdapter {

	private Activity activity;
	private List<SysGoodVo> goods;
	/**
	 * Drops a zero fraction: 12.0 shows as 12, 12.5 as 12.5.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.##");

	public GoodsAdapter(Activity activity, List<SysGoodVo> goods) {
		this.activity = activity;
		this.goods = goods;
	}

	/**
	 * Removes one row (a cancelled favourite) and redraws.
	 */
	public void removeItem(int position) {
		if (goods != null) {
			// remove(int) shifts later items down one place, and the position must lie inside the
			// list or List.remove throws.
			goods.remove(position);
		}
		// Runs even when the list is null, so the view still refreshes to its empty state.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SysGoodVo good = goods.get(position);
		GoodsPageHolder holder;
		if (convertView == null) {
			holder = new GoodsPageHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_collection_goods, parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.collection_goods_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.collection_goods_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.collection_goods_price);
			holder.originalPriceView = (TextView) convertView.findViewById(R.id.collection_goods_original_price);
			holder.typeView = (TextView) convertView.findViewById(R.id.collection_goods_type);
			// Strike-through is set once at inflation, and recycled rows keep it. setFlags
			// replaces the paint's other flags with just these two.
			holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (GoodsPageHolder) convertView.getTag();
		}

		holder.nameView.setText(good.getGdName());
		// Both prices go through formatPrice, and the original price is drawn struck through.
		holder.priceView.setText(formatPrice(good.getGdPreCost()));
		holder.originalPriceView.setText(formatPrice(good.getGdOriCost()));

		// Type 1 is a single item, 2 a group deal; any other type hides the label.
		if (good.getGdType() != null && good.getGdType() == 1) {
			holder.typeView.setVisibility(View.VISIBLE);
			holder.typeView.setText("\u5355");
		} else if (good.getGdType() != null && good.getGdType() == 2) {
			holder.typeView.setVisibility(View.VISIBLE);
			holder.typeView.setText("\u56E2");
		} else {
			holder.typeView.setVisibility(View.GONE);
		}

		// An empty path falls back to the default icon, so a recycled row does not keep another
		// good's image.
		if (good.getSmallImgPath1() != null && !good.getSmallImgPath1().equals("")) {
			Picasso.with(activity).load("http://203.0.113.10/upl/uploads" + good.getSmallImgPath1())
					.placeholder(R.drawable.default_icon)
					.error(R.drawable.default_icon)
					.into(holder.image);
		} else {
			holder.image.setImageResource(R.drawable.default_icon);
		}
		return convertView;
	}

	private String formatPrice(Double price) {
		// Returns empty text for null so no currency sign appears on its own. Otherwise it gives
		// the sign plus the pattern: for example, 8.50 gives 8.5 after the sign.
		return price == null ? "" : "\u00A5" + priceFormat.format(price);
	}
}
