/*
 * Binds an activity's goods to card rows, caching the views in a MerchantCardHolder on the row's
 * tag. For each list entry, getView takes the first good and fills in the title, merchant name,
 * price, sold count, sale end date, type label, activity label and thumbnail. Every optional
 * element is shown or hidden on each bind, so recycled cards do not carry over the previous good's
 * labels. activityLabel turns the good's activity type and prices into the status text.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Cards of an activity's goods. Each entry is a merchant copy holding exactly one good
 * (getGoodVos().get(0)); the card shows that good with its merchant's name.
 */
public class MerchantCardAdapter extends BaseAdapter {

	private Activity activity;
	private List<MerchantMobileVo> merchants;
	private DecimalFormat priceFormat = new DecimalFormat("#0.##");
	/**
	 * SimpleDateFormat is not thread-safe, and this instance is used only from getView.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	public MerchantCardAdapter(Activity activity, List<MerchantMobileVo> merchants) {
		this.activity = activity;
		this.merchants = merchants;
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
		MerchantMobileVo merchant = merchants.get(position);
		// The entry's first good is the one shown, and any others are ignored.
		SysGoodVo good = merchant.getGoodVos().get(0);
		MerchantCardHolder holder;
		if (convertView == null) {
			holder = new MerchantCardHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_merchant_card, parent, false);
			holder.iconView = (ImageView) convertView.findViewById(R.id.merchant_card_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.merchant_card_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.merchant_card_subtitle);
			holder.timeView = (TextView) convertView.findViewById(R.id.merchant_card_time);
			holder.priceView = (TextView) convertView.findViewById(R.id.merchant_card_price);
			holder.statusView = (TextView) convertView.findViewById(R.id.merchant_card_status);
			holder.countView = (TextView) convertView.findViewById(R.id.merchant_card_count);
			holder.typeView = (TextView) convertView.findViewById(R.id.merchant_card_type);
			convertView.setTag(holder);
		} else {
			holder = (MerchantCardHolder) convertView.getTag();
		}

		holder.titleView.setText(good.getGdName());
		holder.subtitleView.setText(merchant.getName());
		holder.priceView.setText(good.getGdPreCost() == null ? "" : "\u00A5" + priceFormat.format(good.getGdPreCost()));
		holder.countView.setText("已售" + good.getSaleNum() + "份");

		// The end of sale, when known.
		if (good.getUnsaleTime() != null) {
			holder.timeView.setVisibility(View.VISIBLE);
			// A set end time shows as the prefix plus a yyyy-MM-dd date.
			holder.timeView.setText("截止" + dateFormat.format(good.getUnsaleTime()));
		} else {
			holder.timeView.setVisibility(View.GONE);
		}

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

		// A null from activityLabel hides the status view, and any text shows it.
		String status = activityLabel(good);
		if (status != null) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText(status);
		} else {
			holder.statusView.setVisibility(View.GONE);
		}

		if (good.getSmallImgPath1() != null && !good.getSmallImgPath1().equals("")) {
			Picasso.with(activity).load("http://203.0.113.10/upl/uploads" + good.getSmallImgPath1())
					.placeholder(R.drawable.default_icon)
					.error(R.drawable.default_icon)
					.into(holder.iconView);
		} else {
			// With no thumbnail path the card gets the default icon, which also clears an image
			// left over from a recycled card.
			holder.iconView.setImageResource(R.drawable.default_icon);
		}
		return convertView;
	}

	/**
	 * The activity label, by activity type as in the goods lists: 1 立减 (price minus activity
	 * price), 2 bank name, 3 支付有礼, 4 专享商品, 5 0元购; null when there is none.
	 */
	private String activityLabel(SysGoodVo good) {
		Integer type = good.getActivityType();
		if (type == null) {
			return null;
		}
		// The switch unboxes the Integer, and the null check above prevents an unboxing exception
		// here.
		switch (type) {
		case 1:
			// Type 1 shows the saving only when both prices are present and differ. For example,
			// price 30 and activity price 25.5 give the prefix plus 4.5, while equal prices show
			// nothing.
			if (good.getGdPreCost() == null || good.getActivityPrice() == null
					|| good.getGdPreCost() - good.getActivityPrice() == 0) {
				return null;
			}
			return "立减" + priceFormat.format(good.getGdPreCost() - good.getActivityPrice());
		case 2:
			// Type 2 falls back to a fixed bank-area text when no bank name is set.
			return good.getBankName() == null ? "银行专区" : good.getBankName();
		case 3:
			return "支付有礼";
		case 4:
			return "专享商品";
		case 5:
			return "0元购";
		// Unknown types, like a null type, give no label.
		default:
			return null;
		}
	}
}
