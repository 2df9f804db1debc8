/*
 * Binds the order submit screen's menu goods into rows with minus and plus buttons. Each bind
 * passes the row's number text and position to a decrease listener and an increase listener. These
 * listeners edit the item in menuGoods and ask the screen to recompute totals.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.MenuGoods.MenuGood;

import java.util.List;

public class MenuGoodsAdapter2 extends BaseAdapter {
	
	/**
	 * Package-private so the number listeners can write quantities back into it, and each rebind
	 * reads them again.
	 */
	List<MenuGood> menuGoods;
	/**
	 * The number listeners cast this to the order submit screen, so it must be that activity.
	 */
	Context context;

	public MenuGoodsAdapter2(Context context, List<MenuGood> menuGoods) {
		this.context = context;
		this.menuGoods = menuGoods;
	}

	@Override
	public int getCount() {
		return menuGoods.size();
	}

	@Override
	public Object getItem(int position) {
		return menuGoods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MenuGoodsViewHolder holder;
		
		if(convertView == null) {
			holder = new MenuGoodsViewHolder();
			// Only a new row inflates and looks up its five views, and recycled rows take the
			// holder back from the tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.group_menu_item_list, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.menu_item_tv_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.menu_item_tv_price);
			holder.minusButton = (Button) convertView.findViewById(R.id.menu_item_btn_minus);
			holder.numberText = (TextView) convertView.findViewById(R.id.menu_item_tv_number);
			holder.plusButton = (Button) convertView.findViewById(R.id.menu_item_btn_plus);
			convertView.setTag(holder);
		}else {
			holder = (MenuGoodsViewHolder) convertView.getTag();
		}
		
		holder.nameText.setText(menuGoods.get(position).getName());
		holder.priceText.setText("￥" + menuGoods.get(position).getGrouponPrice());
		
		final TextView numberText = holder.numberText;
		// Shows the stored number, so a quantity changed with the buttons survives scrolling and
		// rebinding.
		numberText.setText("" + menuGoods.get(position).getNumber());
		
		// Set on every bind, so a recycled row's old listener is replaced and its buttons act on
		// the current position.
		holder.minusButton.setOnClickListener(new DecreaseNumberListener(this, numberText, position));
		
		holder.plusButton.setOnClickListener(new IncreaseNumberListener(this, numberText, position));
				
		return convertView;
	}

}
