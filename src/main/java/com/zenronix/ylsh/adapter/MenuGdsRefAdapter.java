/*
 * Binds menu goods references into read-only rows that show name, price and quantity, and reuses
 * recycled rows through a holder stored in the view's tag.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.MenuGdsRefVos;

import java.util.List;

public class MenuGdsRefAdapter extends BaseAdapter {
	
	/**
	 * Html格式文本格式化模板
	 */
	private final String htmlFormat = "<font color='#d43b33'>%s</font><font color='#373737'>%s</font>";
	
	private Context context;
	private List<MenuGdsRefVos> refs;
	
	public MenuGdsRefAdapter(Context context, List<MenuGdsRefVos> refs) {
		this.context = context;
		this.refs = refs;
	}

	@Override
	public int getCount() {
		return refs.size();
	}

	@Override
	public Object getItem(int position) {
		return refs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MenuGdsRefViewHolder holder;
		
		// The first use of a row inflates the layout and caches its three text views in a holder
		// set as the tag, and recycled rows take the holder back from the tag, so each row runs
		// the lookups only once.
		if(convertView == null) {
			holder = new MenuGdsRefViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.group_menu_ref_item_list, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.menu_item_tv_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.menu_item_tv_price);
			holder.numText = (TextView) convertView.findViewById(R.id.menu_item_tv_number);
			convertView.setTag(holder);
		}else {
			holder = (MenuGdsRefViewHolder) convertView.getTag();
		}
		
		holder.nameText.setText(refs.get(position).getGoodName());
		// The price is prefixed with a full-width yen sign.
		holder.priceText.setText("￥" + refs.get(position).getNowPrice());
		// The format fills its two font slots, the quantity in red and then "/份" in grey, so a
		// quantity of 2 shows "2/份" with the 2 in red.
		String htmlText = String.format(htmlFormat, refs.get(position).getGoodNum(), "/份");
		holder.numText.setText(Html.fromHtml(htmlText));
		
		return convertView;
	}

}
