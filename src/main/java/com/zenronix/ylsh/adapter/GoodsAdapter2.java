/*
 * Renders a merchant's goods as rows showing the image, name, current price, struck-through
 * original price, a type label, a popularity label and an activity badge. Unlike the other
 * adapters, getView inflates a new row on every call and ignores convertView, so a GONE visibility
 * set here applies only to that fresh row. Prices drop a zero fraction. A type-1 activity shows
 * the amount off, computed as current price minus activity price.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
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
import java.util.ArrayList;
import java.util.List;

/**
 * @Description：商品列表适配器
 */
public class GoodsAdapter2 extends BaseAdapter {

	private List<SysGoodVo> goods = new ArrayList<SysGoodVo>();
	private LayoutInflater inflater;
	protected PicCacheManager appHelper;
	/**
	 * Always formats with two decimals. The trailing-zero stripping in getView then cuts its
	 * output to the shortest form.
	 */
	private DecimalFormat priceFormat;
	private Context context;

	public GoodsAdapter2(List<SysGoodVo> goods, Context context) {
		super();
		this.goods = goods;
		this.context = context;
		inflater = LayoutInflater.from(context);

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
		View view = inflater.inflate(R.layout.layout_merchant_goods_item, null);
		SysGoodVo good = goods.get(position);

		ImageView image = (ImageView) view
				.findViewById(R.id.merchant_goods_image);
		TextView nameView = (TextView) view
				.findViewById(R.id.merchant_goods_name);
		TextView priceView = (TextView) view
				.findViewById(R.id.merchant_goods_current_price);
		TextView hostView = (TextView) view
				.findViewById(R.id.merchant_goods_host);
		TextView originalPriceView = (TextView) view
				.findViewById(R.id.merchant_goods_original_price);
		TextView typeView = (TextView) view
				.findViewById(R.id.merchant_goods_type);
		TextView activityView = (TextView) view
				.findViewById(R.id.merchant_goods_activity);

		// With no small image path, no load is started and the layout's own image stays.
		if (good.getSmallImgPath1() != null
				&& !good.getSmallImgPath1().equals("")) {
			Picasso
					.with(context)
					.load("http://203.0.113.5/upl/uploads"
							+ good.getSmallImgPath1())
					.placeholder(R.drawable.default_icon)
					.error(R.drawable.default_icon).into(image);
		}

		nameView.setText(good.getGdName());

		originalPriceView.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// The integer part before the dot is compared with the value to tell whether a fraction
		// exists. For 12.0, "12" is not less than 12.0, so "12" is shown. For 12.5, 12 < 12.5, so
		// "12.5" is shown.
		String[] oris = ("" + good.getGdOriCost()).split("\\.");
		String[] pres = ("" + good.getGdPreCost()).split("\\.");
		if (Integer.parseInt(oris[0]) < good.getGdOriCost()) {
			originalPriceView.setText("\u00A5" + good.getGdOriCost());
		} else {
			originalPriceView.setText("\u00A5" + oris[0]);
		}
		// The current price is set without a currency sign, unlike the original price.
		if (Integer.parseInt(pres[0]) < good.getGdPreCost()) {
			priceView.setText("" + good.getGdPreCost());
		} else {
			priceView.setText("" + pres[0]);
		}

		// Types 1 and 2 each get a one-character label; every other type hides the label.
		if (good.getGdType() == 1) {
			typeView.setText("\u5355");
		} else if (good.getGdType() == 2) {
			typeView.setText("\u56E2");
		} else {
			typeView.setVisibility(View.GONE);
		}

		// Only isHost 1 shows the grey popularity text; any other value hides the view.
		if (good.getIsHost() == 1) {
			hostView.setText(Html
					.fromHtml("<font color=\"#aaaaaa\">人气商品</font>"));
		} else {
			hostView.setVisibility(View.GONE);
		}

		if (good.getActivityType() != null) {
			activityView.setVisibility(View.VISIBLE);
			if (good.getActivityType() == 1) {
				// A zero difference hides the badge. Otherwise 20.00 − 15.50 formats as "4.50" and
				// the regex drops the trailing zero to give "4.5". A difference of 5.00 becomes
				// "5." and then "5" once the dangling dot is removed.
				if (good.getGdPreCost() - good.getActivityPrice() == 0) {
					activityView.setVisibility(View.GONE);
				} else {
					activityView.setVisibility(View.VISIBLE);
					String price = priceFormat.format(good.getGdPreCost()
							- good.getActivityPrice());
					// The guard skips stripping when the formatted text has no dot, as with a
					// locale whose decimal separator is a comma, so zeros of the integer part are
					// never removed.
					if (price.indexOf(".") > 0) {
						price = price.replaceAll("0+?$", "");// 去掉多余的0
						price = price.replaceAll("[.]$", "");// 如最后一位是.则去掉
					}
					activityView.setText("立减" + price);
				}

			} else if (good.getActivityType() == 2) {
				// Type 2 shows the bank name, or a generic bank-zone text when the name is null.
				// Type values not listed leave the badge visible with the layout's default text.
				activityView
						.setText(good.getBankName() == null ? "银行专区" : good
								.getBankName() + "");
			} else if (good.getActivityType() == 3) {
				activityView.setText("支付有礼");
			} else if (good.getActivityType() == 4) {
				activityView.setText("专享商品");
			} else if (good.getActivityType() == 5) {
				activityView.setText("0元购");
			}
		} else {
			activityView.setVisibility(View.GONE);
		}
		return view;
	}
}
