/*
 * Binds each YlActivityVo to a single-text row. The layout is inflated only when no recycled view
 * is offered; otherwise the TextHolder cached on the view's tag is reused.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.YlActivityVo;

import java.util.List;

/**
 * Bank card offers (银行卡优惠): one row per activity title. The caller's list is kept, so pages
 * it appends show after notifyDataSetChanged.
 */
public class ActivityListAdapter extends BaseAdapter {

	private Context context;
	private Activity activity;
	private List<YlActivityVo> activities;

	public ActivityListAdapter(Context context, Activity activity, List<YlActivityVo> activities) {
		this.context = context;
		this.activity = activity;
		this.activities = activities;
	}

	@Override
	public int getCount() {
		return activities.size();
	}

	@Override
	public Object getItem(int position) {
		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not activity ids, so they shift when items are inserted above.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		if (convertView == null) {
			holder = new TextHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_yl_activity, parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.yl_activity_title);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		// The title is written on every bind, so a recycled row shows the new activity's title
		// rather than the old one.
		holder.text.setText(activities.get(position).getTitle());
		return convertView;
	}
}
