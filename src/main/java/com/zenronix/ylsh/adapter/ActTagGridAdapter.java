/*
 * Adapts a list of activity tags to grid cells. Each cell is inflated once, given a fixed width,
 * and cached in an ImageTextHolder on the view's tag for reuse. getView refills the name and image
 * on every call and loads the picture with Picasso from the upload base address plus the tag's
 * path.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.ActTagBean;

import java.util.List;

/**
 * Activity tags in the home page's horizontal strip: image and name per cell, each cell the given
 * width (a third of the screen).
 */
public class ActTagGridAdapter extends BaseAdapter {

	private Activity activity;
	private List<ActTagBean> tags;
	/**
	 * Cell width in pixels, applied to each newly inflated cell's layout params.
	 */
	private int itemWidth;

	public ActTagGridAdapter(Activity activity, List<ActTagBean> tags, int itemWidth) {
		this.activity = activity;
		this.tags = tags;
		this.itemWidth = itemWidth;
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActTagBean tag = tags.get(position);
		ImageTextHolder holder;
		if (convertView == null) {
			holder = new ImageTextHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_act_tag, parent, false);
			LinearLayout item = (LinearLayout) convertView.findViewById(R.id.act_tag_item);
			// Fixed width, wrapped height; set once at inflation, recycled cells keep it.
			item.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
			holder.imageView = (ImageView) convertView.findViewById(R.id.act_tag_image);
			holder.textView = (TextView) convertView.findViewById(R.id.act_tag_name);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextHolder) convertView.getTag();
		}
		holder.textView.setText(tag.getName());
		// A null or empty path sets the default icon directly, so a recycled cell does not keep
		// the previous tag's picture.
		if (tag.getImgPath() != null && !tag.getImgPath().equals("")) {
			// The default icon serves as both the placeholder while loading and the image on
			// failure. Picasso also cancels any earlier request still bound to this recycled
			// ImageView.
			Picasso.with(activity).load("http://203.0.113.10/upl/uploads" + tag.getImgPath())
					.placeholder(R.drawable.default_icon)
					.error(R.drawable.default_icon)
					.into(holder.imageView);
		} else {
			holder.imageView.setImageResource(R.drawable.default_icon);
		}
		return convertView;
	}
}
