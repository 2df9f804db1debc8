/*
 * Feeds a list of GoodsVo into rows built from item_poi_goods3. Each row shows the good's
 * thumbnail, name, short description, struck-through original price, group-buy price and sold
 * count. getView inflates a row only when the list offers no recycled view, caches its child views
 * in a GoodsHolder kept as the row's tag, and otherwise rebinds those cached views. Images are
 * fetched through Picasso from a fixed upload base address.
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
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.util.PicCacheManager;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsAdapter3 extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	
	private List<GoodsVo> goods;
	
	protected PicCacheManager imageLoader;
	
	private DecimalFormat priceFormat;
	
	public GoodsAdapter3(Context context, List<GoodsVo> goods) {
		
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.goods = goods;
		this.imageLoader = PicCacheManager.getInstance();
		
		this.priceFormat = new DecimalFormat("#0.00");
	}

	@Override
	public int getCount() {
		return this.goods.size();
	}

	@Override
	public Object getItem(int position) {
		return this.goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GoodsHolder holder = null;
		// A null convertView means no row is available for reuse, so one is inflated and its
		// lookups are cached for later binds.
		if (convertView == null) {
			
			holder = new GoodsHolder(this);
			convertView = this.inflater.inflate(R.layout.item_poi_goods3, null);
			
			holder.imageView = (ImageView) convertView.findViewById(R.id.poi_goods_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.poi_goods_name);
			holder.descView = (TextView) convertView.findViewById(R.id.poi_goods_desc);
			holder.detailView = (TextView) convertView.findViewById(R.id.poi_goods_detail);
			holder.originalPriceView = (TextView) convertView.findViewById(R.id.poi_goods_original_price);
			holder.grouponPriceView = (TextView) convertView.findViewById(R.id.poi_goods_groupon_price);
			holder.badgeView = (TextView) convertView.findViewById(R.id.poi_goods_tag);
			holder.soldView = (TextView) convertView.findViewById(R.id.poi_goods_sold);
			holder.extraView = (TextView) convertView.findViewById(R.id.poi_goods_extra);
			
			convertView.setTag(holder);
		}else {
			holder = (GoodsHolder) convertView.getTag();
		}
		
		// Only a non-null, non-empty path is loaded, and it is concatenated directly onto the
		// upload base with no separator added.
		if(goods.get(position).getThumbnailImageUrl()!=null&&!goods.get(position).getThumbnailImageUrl().equals("")){
			
			Picasso.with(context)
			.load("http://203.0.113.10/upl/uploads"+goods.get(position).getThumbnailImageUrl())
			.placeholder(R.drawable.iv_bg_f5f5f5)
			.error(R.drawable.iv_bg_f5f5f5).into(holder.imageView);
		  }else {
			// Setting the placeholder explicitly replaces whatever image a recycled row still
			// shows from its previous item.
			holder.imageView.setImageResource(R.drawable.iv_bg_f5f5f5);
		  }
		
		// The badge and extra views are hidden on every bind, so these rows do not show them.
		holder.badgeView.setVisibility(View.GONE);
		holder.extraView.setVisibility(View.GONE);
		holder.nameView.setText(this.goods.get(position).getName());
		holder.descView.setText(this.goods.get(position).getShortDesc());
		holder.originalPriceView.setText(this.goods.get(position).getOriginalPrice()+"");
		// setFlags replaces all of the paint's flags, so anti-aliasing is combined with the
		// strike-through to keep it.
		holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		holder.grouponPriceView.setText(this.goods.get(position).getGrouponPrice()+"");
		// The sold count sits between a fixed prefix and suffix; a count of 12 shows the prefix,
		// then 12, then the suffix.
		holder.soldView.setText("已售"+this.goods.get(position).getSoldNum()+"份");
		
		return convertView;
	}

}
