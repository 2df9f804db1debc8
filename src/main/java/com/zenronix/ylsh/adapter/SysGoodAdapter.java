/*
 * Lists SysGoodVo goods. Each row shows an image, name, memo, current cost, struck-through
 * original cost, and a tag line about delivery or popularity. getView inflates a new item_sysgood
 * view on every call and ignores convertView, so no holder is used and no state carries over
 * between rows.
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

import java.util.List;

public class SysGoodAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	
	private List<SysGoodVo> goods;
	
	protected PicCacheManager imageLoader;
	
	public SysGoodAdapter(Context context, List<SysGoodVo> goods) {
		
		this.context = context;
		this.goods = goods;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = PicCacheManager.getInstance();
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
		
		// A new view each time costs one inflation per bind, but nothing from a previous item
		// needs clearing.
		View view = this.inflater.inflate(R.layout.item_sysgood, null);
		
		final SysGoodVo good = this.goods.get(position);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.imageview_itemsysgood);
		TextView nameView = (TextView) view.findViewById(R.id.name_itemsysgood);
		TextView descView = (TextView) view.findViewById(R.id.desc_itemsysgood);
		TextView priceView = (TextView) view.findViewById(R.id.price_itemsysgood);
		TextView oriPriceView = (TextView) view.findViewById(R.id.ori_price_itemsysgood);
		
		// setFlags replaces the paint's flags with the strike-through flag alone.
		oriPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		TextView tagView = (TextView) view.findViewById(R.id.tag_itemsysgood);
		TextView extraView = (TextView) view.findViewById(R.id.extra_itemsysgood);
		
		// Only a non-null, non-empty first image path is loaded, concatenated directly onto the
		// upload base. Otherwise the new view keeps the layout's default image.
		if(goods.get(position).getGdImgPath1()!=null&&!goods.get(position).getGdImgPath1().equals("")){
			Picasso.with(context)
			.load("http://203.0.113.10/upl/uploads"+goods.get(position).getGdImgPath1())
			.placeholder(R.drawable.iv_bg_f5f5f5)
			.error(R.drawable.iv_bg_f5f5f5).into(imageView);
		  }
		
		nameView.setText(good.getGdName());
		descView.setText(good.getGdMemo());
		priceView.setText(good.getGdPreCost()+"");
		oriPriceView.setText(good.getGdOriCost()+"");
		// String.valueOf lets the comparison work whatever type getPickMethod returns. A value of
		// 2 gives the takeaway-supported label, and any other value gives the unsupported label.
		if ("2".equals(String.valueOf(good.getPickMethod()))) {
			tagView.setText("支持外卖");
		} else {
			tagView.setText("不支持外卖");
		}
		// An is-host value of 1 then overwrites that label with the hot-seller label, so
		// popularity takes precedence over the delivery text.
		if ("1".equals(String.valueOf(good.getIsHost()))) {
			tagView.setText("热卖商品");
		}
		return view;
	}

}
