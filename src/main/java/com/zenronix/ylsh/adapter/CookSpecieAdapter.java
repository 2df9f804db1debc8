/*
 * Shows a list of names, one per row, with one row drawn as selected. setSelectedPosition stores
 * the index and triggers a redraw, and getView compares each row against it to pick text color and
 * background.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.MenuGoods.CookSpecie;
import com.zenronix.ylsh.util.ScrollingTextView;

import java.util.List;

public class CookSpecieAdapter extends BaseAdapter {
	private Context context;
	private List<CookSpecie> cookSpecies;
	/**
	 * Starts at 0, so the first row appears selected until setSelectedPosition is called.
	 */
	private int selectedPosition;

	public CookSpecieAdapter(Context context, List<CookSpecie> cookSpecies) {
		this.context = context;
		this.cookSpecies = cookSpecies;
	}
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cookSpecies.size();
	}

	@Override
	public Object getItem(int position) {
		return cookSpecies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.textview, null);
		}
		
		ScrollingTextView givenName = (ScrollingTextView) view.findViewById(R.id.given_name);
		givenName.setText(cookSpecies.get(position).getName());
		
		// Both branches set color and background, so a recycled row never keeps the look of the
		// row it showed before.
		if (position == selectedPosition) {
			givenName.setTextColor(this.context.getResources().getColor(R.color.qian_lan_se));
			givenName.setBackgroundResource(2131361812);
		} else {
			givenName.setTextColor(this.context.getResources().getColor(R.color.text_color_hui));
			givenName.setBackgroundResource(2131361811);
		}
		
		return view;
	}

}
