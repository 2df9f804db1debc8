/*
 * Turns coupon records into rows showing a name, validity period, remaining count and a price line
 * chosen by coupon type. The activity name given to the constructor picks which name field fills
 * the first line. Each call inflates a fresh row instead of reusing the view passed in.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysCouponVo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 优惠券列表界面适配器
 *
 */
public class CouponAdapter extends BaseAdapter {
	private Context context;
	private List<SysCouponVo> coupons;
	private String activityName;
	private LayoutInflater inflater;

	public CouponAdapter(Context context, List<SysCouponVo> coupons, String activityName) {
		this.context = context;
		this.coupons = coupons;
		this.activityName = activityName;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = inflater.inflate(R.layout.item_coupon, null);
		TextView merchName = (TextView) view.findViewById(R.id.merch_name);
		TextView effective = (TextView) view.findViewById(R.id.effective);
		TextView remainder = (TextView) view.findViewById(R.id.remainder);
		TextView coupon_price = (TextView) view.findViewById(R.id.coupon_price);
		TextView full_buy = (TextView) view.findViewById(R.id.full_buy);
		
		// With any other activity name, the name text stays as the layout defines it.
		if ("CouponActivity".equals(activityName)) {
			merchName.setText(coupons.get(position).getMercName());
		} else if ("ChooseCouponActivity".equals(activityName)) {
			merchName.setText(coupons.get(position).getCouName());
		}
		effective.setText("有效期" + ":" + coupons.get(position).getStartTimeString() + "至"+ coupons.get(position).getEndTimeString());
		remainder.setText("剩余" + coupons.get(position).getCouNum() + "张");
		
		DecimalFormat df = new DecimalFormat("0.00");
		
		// Type 1 shows a fixed amount off, type 2 a discount figure with the discount suffix, and
		// type 3 a spend threshold with both amounts. Other types leave the price and threshold
		// views as inflated.
		switch (coupons.get(position).getCouType()) {
		case 1:
			
			//面值
			String premium = df.format(coupons.get(position).getCouMenoey());
			
			//防止金额为"0.00"的情况
			premium= premium.indexOf(".")>0?premium.replaceAll("0+?$", ""):premium;
			// Together with the line above, this strips trailing zeros only after a decimal point.
			// For example, 12.50 becomes 12.5 and stays, while 5.00 becomes 5. and then 5 here.
			premium= premium.replaceAll("[.]$", "");
				
			coupon_price.setText("抵用" + premium + "元");
			
			//满减金额
			full_buy.setVisibility(View.GONE);
			
			break;

		case 2:
			coupon_price.setText(coupons.get(position).getDiscount() + "折");
			
			//满减金额
			full_buy.setVisibility(View.GONE);
			
			break;

		case 3:
			//面值
			String  rtnAmount = df.format(coupons.get(position).getRtnAmount());
					
			//防止金额为"0.00"的情况
			rtnAmount = rtnAmount.indexOf(".")>0?rtnAmount.replaceAll("0+?$", ""):rtnAmount;
			rtnAmount = rtnAmount.replaceAll("[.]$", "");
			
			//满减金额的“减”面值
			coupon_price.setText("¥" + rtnAmount);
			// Only type 3 shows the threshold line; the other types hide it, so row height differs
			// by type.
			full_buy.setVisibility(View.VISIBLE);
			
			//满减金额的“满”
			String  satAmount = df.format(coupons.get(position).getSatAmount());
			
			//防止金额为"0.00"的情况
			satAmount = satAmount.indexOf(".")>0?satAmount.replaceAll("0+?$", ""):satAmount;
			satAmount = satAmount.replaceAll("[.]$", "");
			
			full_buy.setText("满" + satAmount + "使用");
			
			break;
		default:
			break;
		}

		return view;
	}
}
