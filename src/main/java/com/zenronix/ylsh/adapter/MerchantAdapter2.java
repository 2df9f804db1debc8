/*
 * Binds merchant summaries into list rows that show logo, name, category, distance in kilometres
 * and up to four good names. Recycled rows keep their view lookups in a holder stored as the tag.
 * The number of goods decides which extra rows appear and whether the last slot shows a name or an
 * ellipsis. A merchant with a single good shows that good's small image in place of the logo.
 */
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
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.util.List;

public class MerchantAdapter2 extends BaseAdapter {

	/**
	 * Used both for inflating rows and for the Picasso image loads.
	 */
	private Context context;
	private List<MerchantMobileVo> merchants;
	
	public MerchantAdapter2(Context context, List<MerchantMobileVo> merchants) {
		this.context = context;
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
		
		MerchantViewHolder holder = null;
		
		// A fresh row inflates the layout and looks up all twelve views once, and a recycled row
		// reads them back from its tag.
		if(convertView == null) {
			holder = new MerchantViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.merchant_item_list, null);
			holder.logoImage = (ImageView) convertView.findViewById(R.id.merchant_item_iv_logo);
			holder.nameText = (TextView) convertView.findViewById(R.id.merchant_item_tv_name);
			holder.categoryText = (TextView) convertView.findViewById(R.id.merchant_item_list_tv_category);
			holder.distanceText = (TextView) convertView.findViewById(R.id.merchant_item_list_tv_distance);
			holder.goodText1 = (TextView) convertView.findViewById(R.id.merchant_item_tv_good1);
			holder.goodText2 = (TextView) convertView.findViewById(R.id.merchant_item_tv_good2);
			holder.goodText3 = (TextView) convertView.findViewById(R.id.merchant_item_tv_good3);
			holder.goodText4 = (TextView) convertView.findViewById(R.id.merchant_item_tv_good4);
			holder.goodText4Marker = (TextView) convertView.findViewById(R.id.merchant_item_tv_good4_marker);
			holder.goodRow1 = convertView.findViewById(R.id.merchant_item_good_row1);
			holder.goodRow2 = convertView.findViewById(R.id.merchant_item_good_row2);
			holder.goodRow3 = convertView.findViewById(R.id.merchant_item_good_row3);
			convertView.setTag(holder);
		}else {
			holder = (MerchantViewHolder) convertView.getTag();
		}
		
		//加载商户LOGO
		Picasso.with(context)
				.load("http://203.0.113.10/upl/uploads" + merchants.get(position).getLogo())
				.placeholder(R.drawable.default_img)
				.error(R.drawable.default_img)
				.into(holder.logoImage);
		
		//商户名
		holder.nameText.setText(merchants.get(position).getName());
		
		//商户类型
		holder.categoryText.setText(merchants.get(position).getCategory());
		
		//距离
		Double distance = null;
		// parseDouble throws NumberFormatException for non-numeric text and NullPointerException
		// for null, and catching RuntimeException turns both into a null distance.
		try {
			distance =  Double.parseDouble(merchants.get(position).getDistance()) / 1000;
		} catch (RuntimeException e) {
			distance = null;
		}
		// The distance string is parsed as metres and shown in km with one decimal, e.g. "1534"
		// gives 1.534, shown as "1.5km". A null or non-numeric distance is shown as empty text.
		holder.distanceText.setText(distance == null ? "" : String.format("%.1f", distance) + "km");
		
		//加载菜品名称
		List<SysGoodVo> sysGoodVos = merchants.get(position).getGoodVos();
		// Each row becomes visible only when its good exists: row1 for the second good, row2 for
		// the third, row3 for the fourth. An empty list hides the rows and clears the first good
		// name.
		if(sysGoodVos.size() > 4) {
			// With more than four goods, only the first three names are shown and the fourth slot
			// becomes "......", so with six goods the fourth, fifth and sixth names are not shown.
			holder.goodRow1.setVisibility(View.VISIBLE);
			holder.goodRow2.setVisibility(View.VISIBLE);
			holder.goodRow3.setVisibility(View.VISIBLE);
			
			//省略号符号占位
			holder.goodText4Marker.setVisibility(View.INVISIBLE);
			
			holder.goodText1.setText(sysGoodVos.get(0).getGdName());
			holder.goodText2.setText(sysGoodVos.get(1).getGdName());
			holder.goodText3.setText(sysGoodVos.get(2).getGdName());
			// The marker above is INVISIBLE rather than GONE, so it still keeps its space in the
			// row while the ellipsis takes the name's place.
			holder.goodText4.setText("......");
			
		}else if(sysGoodVos.size() == 4) {
			// With exactly four goods, every row and the marker are visible and all four slots
			// show a name.
			holder.goodRow1.setVisibility(View.VISIBLE);
			holder.goodRow2.setVisibility(View.VISIBLE);
			holder.goodRow3.setVisibility(View.VISIBLE);
			
			holder.goodText4Marker.setVisibility(View.VISIBLE);
			
			holder.goodText1.setText(sysGoodVos.get(0).getGdName());
			holder.goodText2.setText(sysGoodVos.get(1).getGdName());
			holder.goodText3.setText(sysGoodVos.get(2).getGdName());
			holder.goodText4.setText(sysGoodVos.get(3).getGdName());
		}else if(sysGoodVos.size() == 3){
			// With three goods, the row for a fourth good is set GONE, so it takes no space.
			holder.goodRow1.setVisibility(View.VISIBLE);
			holder.goodRow2.setVisibility(View.VISIBLE);
			holder.goodRow3.setVisibility(View.GONE);
			
			holder.goodText1.setText(sysGoodVos.get(0).getGdName());
			holder.goodText2.setText(sysGoodVos.get(1).getGdName());
			holder.goodText3.setText(sysGoodVos.get(2).getGdName());
		}else if(sysGoodVos.size() == 2) {
			holder.goodRow1.setVisibility(View.VISIBLE);
			holder.goodRow2.setVisibility(View.GONE);
			holder.goodRow3.setVisibility(View.GONE);
			
			holder.goodText1.setText(sysGoodVos.get(0).getGdName());
			holder.goodText2.setText(sysGoodVos.get(1).getGdName());
		}else if(sysGoodVos.size() == 1) {
			// With one good, all three extra rows are GONE and only the first name slot is filled.
			holder.goodRow1.setVisibility(View.GONE);
			holder.goodRow2.setVisibility(View.GONE);
			holder.goodRow3.setVisibility(View.GONE);
			
			// The image load that follows targets the same ImageView as the logo load, and Picasso
			// replaces an earlier request for that target, so the good's image is the one that
			// shows.
			holder.goodText1.setText(sysGoodVos.get(0).getGdName());
			
			//只有一个菜品时用菜品小图替换LOGO
			Picasso.with(context)
					.load("http://203.0.113.10/upl/uploads" + sysGoodVos.get(0).getSmallImgPath1())
					.placeholder(R.drawable.default_img)
					.error(R.drawable.default_img)
					.into(holder.logoImage);
		}else {
			holder.goodRow1.setVisibility(View.GONE);
			holder.goodRow2.setVisibility(View.GONE);
			holder.goodRow3.setVisibility(View.GONE);
			
			holder.goodText1.setText("");
		}
		
		return convertView;
	}

}
