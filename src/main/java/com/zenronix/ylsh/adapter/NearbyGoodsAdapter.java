/*
 * Binds nearby goods to recycled rows showing the image, name, direction, distance, current and
 * original price, sale count and an activity badge. Rendering first splits on whether the item has
 * an activity price. Without one, the original price is struck through and the badge is hidden.
 * With one, the badge may show the amount off. A second pass on activity type then overrides the
 * badge text for types 2 to 5 and clears the strike-through. Because rows are reused through
 * NearbyGoodsHolder, each path resets the visibility and paint flags it depends on.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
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
import com.zenronix.ylsh.util.PicCacheManager;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description：附近商品列表适配器
 */
public class NearbyGoodsAdapter extends BaseAdapter {

	private List<SysGoodVo> goods;
	private LayoutInflater inflater;
	protected PicCacheManager appHelper;
	private Context context;
	private DecimalFormat priceFormat;

	public NearbyGoodsAdapter(Context context, List<SysGoodVo> goods) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.goods = goods;
		appHelper = PicCacheManager.getInstance();
		priceFormat = new DecimalFormat("#0.00");
	}

	@Override
	public int getCount() {

		return goods.size();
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
		NearbyGoodsHolder holder;
		if (convertView == null) {
			holder = new NearbyGoodsHolder();
			convertView = inflater.inflate(R.layout.layout_nearby_goods_item,
					null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.good_photo);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.good_name);
			holder.directionView = (TextView) convertView
					.findViewById(R.id.merchant_goods_direction);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.store_distance);
			holder.originalPriceView = (TextView) convertView
					.findViewById(R.id.original_price);
			holder.currentPriceView = (TextView) convertView
					.findViewById(R.id.price);
			holder.tagView = (TextView) convertView
					.findViewById(R.id.merchant_goods_tag);
			holder.saleCountView = (TextView) convertView
					.findViewById(R.id.merchant_goods_sale_count);
			holder.activityView = (TextView) convertView
					.findViewById(R.id.good_activity);
			convertView.setTag(holder);
		} else {
			holder = (NearbyGoodsHolder) convertView.getTag();
		}
		if (goods.get(position).getSmallImgPath1() != null
				&& !goods.get(position).getSmallImgPath1().equals("")) {
			Picasso
					.with(context)
					.load("http://203.0.113.5/upl/uploads"
							+ goods.get(position).getSmallImgPath1())
					.placeholder(R.drawable.default_icon)
					.error(R.drawable.default_icon).into(holder.image);
		} else {
			// Resetting the image here stops a recycled row from keeping the previous item's
			// picture.
			holder.image.setImageResource(R.drawable.default_icon);
		}

		holder.nameView.setText(goods.get(position).getGdName());
		holder.directionView.setText(goods.get(position).getDirection());
		// The tag view is hidden for every item.
		holder.tagView.setVisibility(View.GONE);

		// Distance is a string in metres, so 2500 shows as "2.5km"; a null or empty value clears
		// the text.
		if (goods.get(position).getDistance() != null
				&& !goods.get(position).getDistance().equals("")) {
			Double disStr = Double.parseDouble(goods.get(position)
					.getDistance()) / 1000;
			holder.distanceView.setText(String.format("%.1f", disStr) + "km");
		} else {
			holder.distanceView.setText("");
		}

		if (null == goods.get(position).getActivityPrice()) {// 没有活动
			holder.activityView.setVisibility(View.GONE);
			// Paint flags stay on a recycled view, so strike-through is set again for every row
			// without an activity.
			holder.originalPriceView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

			// Prices drop a zero fraction after the currency sign: 18.0 shows as 18 and 18.8 shows
			// as 18.8.
			String[] oris = ("" + goods.get(position).getGdOriCost())
					.split("\\."); // 无小数部分时只显示整数
			String[] pres = ("" + goods.get(position).getGdPreCost())
					.split("\\.");
			if (Integer.parseInt(oris[0]) < goods.get(position).getGdOriCost()) {
				holder.originalPriceView.setText("\u00A5"
						+ goods.get(position).getGdOriCost());
			} else {
				holder.originalPriceView.setText("\u00A5" + oris[0]);
			}
			if (Integer.parseInt(pres[0]) < goods.get(position).getGdPreCost()) {
				holder.currentPriceView.setText("\u00A5"
						+ goods.get(position).getGdPreCost());
			} else {
				holder.currentPriceView.setText("\u00A5" + pres[0]);
			}
			holder.saleCountView.setText("已售"+goods.get(position).getSaleNum()+"份");

		} else {// 有活动
			holder.saleCountView.setText("已售"+goods.get(position).getSaleNum()+"份");

			// 活动价与现价相同时不显示立减
			if (goods.get(position).getGdPreCost()
					- goods.get(position).getActivityPrice() == 0) {

				holder.activityView.setVisibility(View.GONE);

			} else {
				holder.activityView.setVisibility(View.VISIBLE);
				// 立减
				String discount = priceFormat.format(goods.get(position)
						.getGdPreCost()
						- goods.get(position).getActivityPrice());
				// When the output has a dot, trailing zeros and then a dangling dot are removed.
				// For example, 30.00 − 25.50 gives "4.50" and then "4.5". Likewise 30.00 − 20.00
				// gives "10.00", then "10.", and finally "10".
				if (discount.indexOf(".") > 0) {
					discount = discount.replaceAll("0+?$", "");// 去掉多余的0
					discount = discount.replaceAll("[.]$", "");// 如最后一位是.则去掉
				}
				holder.activityView.setText("立减" + discount
						+ "元");
			}

			String[] pres = ("" + goods.get(position).getGdPreCost())
					.split("\\.");
			if (Integer.parseInt(pres[0]) < goods.get(position).getGdPreCost()) {
				// In this branch a space follows the currency sign.
				holder.currentPriceView.setText("\u00A5 "
						+ goods.get(position).getGdPreCost());
			} else {
				holder.currentPriceView.setText("\u00A5 " + pres[0]);
			}
			String[] oris = ("" + goods.get(position).getGdOriCost())
					.split("\\.");
			if (Integer.parseInt(oris[0]) < goods.get(position).getGdOriCost()) {
				holder.originalPriceView.setText("\u00A5 "
						+ goods.get(position).getGdOriCost());
			} else {
				holder.originalPriceView.setText("\u00A5 " + oris[0]);
			}
			holder.originalPriceView.setVisibility(View.VISIBLE);
			// clearShadowLayer removes only the text shadow, not paint flags such as
			// strike-through.
			holder.originalPriceView.getPaint().clearShadowLayer();
		}

		// Any non-null type forces the badge visible, even if the price branch hid it. Type 1 and
		// unlisted types keep whatever text the badge already holds.
		if (goods.get(position).getActivityType() != null) {
			holder.activityView.setVisibility(View.VISIBLE);
			if (goods.get(position).getActivityType() == 3) {
				holder.activityView.setText("支付有礼");

			} else if (goods.get(position).getActivityType() == 2) {
				holder.activityView
						.setText(goods.get(position).getBankName() == null ? "银行专区"
								: goods.get(position).getBankName() + "");

			} else if (goods.get(position).getActivityType() == 4) {
				holder.activityView.setText("专享商品");

			} else if (goods.get(position).getActivityType() == 5) {
				holder.activityView.setText("0元购");
			}
			// Setting the flags to 0 clears both strike-through and anti-aliasing on the original
			// price.
			holder.originalPriceView.getPaint().setFlags(0);
			holder.saleCountView.setText("已售"+goods.get(position).getSaleNum()+"份");
			holder.originalPriceView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
