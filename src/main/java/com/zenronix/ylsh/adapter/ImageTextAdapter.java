/*
 * Binds a list of maps to cells of item_imagetext, each showing a drawable and a label taken from
 * the map's "image" and "text" entries. Every cell is forced to a quarter of the screen width, so
 * four fit side by side. Cells are inflated once and their views cached in an ImageTextHolder tag
 * for reuse.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageTextAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private int itemWidth;
	private ArrayList<HashMap<String, Object>> data;
	private Activity activity;
	

	public ImageTextAdapter(Context context, Activity activity, ArrayList<HashMap<String, Object>> data) {
		super();
		this.context = context;
		this.data = data;
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		
		DisplayMetrics metrics = new DisplayMetrics();
		// This is a quarter of the display width in pixels; on a 1080-pixel-wide screen each cell
		// gets 270.
		this.itemWidth = activity.getWindowManager().getDefaultDisplay().getWidth()/4;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageTextHolder holder = null;
		
		if (convertView == null) {
			
			holder = new ImageTextHolder();
			// Passing the parent with attachToRoot false lets the layout's parameters resolve
			// against the parent without adding the cell to it, because the list adds it itself.
			convertView = this.inflater.inflate(R.layout.item_imagetext, parent, false);
			LinearLayout item = (LinearLayout) convertView.findViewById(R.id.item_imagetext);
			// The width is fixed to itemWidth and the height wraps its content. This is set only
			// at inflation, and recycled cells keep it.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			item.setLayoutParams(params);
			holder.textView = (TextView) convertView.findViewById(R.id.text_imagetext);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageview_imagetext);
			convertView.setTag(holder);
		}else {
			holder = (ImageTextHolder) convertView.getTag();
		}
		
		// A missing "text" entry shows as the word null because of the string concatenation.
		holder.textView.setText(this.data.get(position).get("text")+"");
		// The "image" entry must be a drawable resource id, either an Integer or its decimal
		// string. A missing entry becomes "null", and parseInt throws NumberFormatException.
		holder.imageView.setImageResource(Integer.parseInt(this.data.get(position).get("image")+""));
		
		return convertView;
	}

}
