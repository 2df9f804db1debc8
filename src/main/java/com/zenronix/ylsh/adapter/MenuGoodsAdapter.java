/*
 * Lists menu goods on the store order screen. Each row shows a thumbnail, a name, a price per
 * portion and an editable quantity between minus and plus buttons. Rows are inflated once and
 * their views cached in a MenuGoodsHolder tag. The quantity lives on each MenuGood's number: the
 * decrement and increment listeners read the package-visible items and context fields to change
 * it, then call recalculateTotals on the context, which must therefore be a StoreOrderActivity.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.MenuGoods.MenuGood;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.util.ScrollingTextView;

import java.util.List;

public class MenuGoodsAdapter extends BaseAdapter {
	
	/**
	 * The format has two font spans, the first argument in red and the second in dark grey. With a
	 * price of 12.5 the row shows "￥12.5" in red followed by the per-portion unit.
	 */
	final private String itemFormat = "<font color='#d43b33'>%s</font><font color='#373737'>%s</font>";

	/**
	 * These fields are package-visible so the click listeners can reach the list and the hosting
	 * activity.
	 */
	Context context;
	List<MenuGood> items;
	
	private PicCacheManager imageLoader;
	
	public MenuGoodsAdapter(Context context, List<MenuGood> items) {
		
		this.context = context;
		this.items = items;
		this.imageLoader = PicCacheManager.getInstance();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MenuGoodsHolder holder = null;
		
		if (convertView == null) {
			
			holder = new MenuGoodsHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_store_order, null);
			
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageview_itemstoreorder);
			holder.nameView = (ScrollingTextView) convertView.findViewById(R.id.name_itemstoreorder);
			holder.descView = (ScrollingTextView) convertView.findViewById(R.id.desc_itemstoreorder);
			holder.minusButton = (Button) convertView.findViewById(R.id.btn_minus_itemstoreorder);
			holder.countView = (TextView) convertView.findViewById(R.id.count_itemstoreorder);
			holder.plusButton = (Button) convertView.findViewById(R.id.btn_plus_itemstoreorder);
			
			convertView.setTag(holder);
		}else {
			holder = (MenuGoodsHolder) convertView.getTag();
		}
		
		// The launcher icon serves as both the placeholder and the error image for the thumbnail.
		Picasso.with(this.context).load("http://203.0.113.10/upl/uploads"+this.items.get(position).getThumbnailImageUrl()).placeholder(R.drawable.ic_launcher)
		.error(R.drawable.ic_launcher).into(holder.imageView);
		holder.nameView.setText(this.items.get(position).getName());
		String desc = String.format(itemFormat, "￥"+this.items.get(position).getGrouponPrice(), "/份");
		holder.descView.setText(Html.fromHtml(desc));
		// The count is rebound from the item's number rather than kept in the view, so a recycled
		// row shows the quantity of its new item.
		final TextView countView = holder.countView;
		countView.setText(this.items.get(position).getNumber()+"");
		// New listeners are attached on each bind with the current position. They replace those
		// from the row's previous item, so the buttons act on the item now shown.
		holder.minusButton.setOnClickListener(new DecrementClickListener(this, countView, position));
		holder.plusButton.setOnClickListener(new IncrementClickListener(this, countView, position));
		
		return convertView;
	}

}
