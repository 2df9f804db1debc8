/*
 * Lists push messages. Each row inflates item_pushmsg once and caches its content and icon views
 * in a PushMsgHolder tag, and each bind writes only the message content. removeItem deletes from
 * the list passed in and notifies the list to redraw.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.PushMsgVo;

import java.util.List;

public class PushMsgAdapter extends BaseAdapter {
	
	private Context context;
	private Activity activity;
	private List<PushMsgVo> messages;
	
	public PushMsgAdapter(Context context, Activity activity, List<PushMsgVo> messages) {
		
		this.context = context;
		this.activity = activity;
		this.messages = messages;
	}
	
	/**
	 * This changes the constructor's list itself, so the caller sees the removal; an out-of-range
	 * position throws from List.remove.
	 */
	public void removeItem(int position) {

		if (this.messages != null) {

			this.messages.remove(position);
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return this.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The message is fetched before the row view is prepared, and its content is read directly
		// from the field.
		final PushMsgVo message = this.messages.get(position);
		
		PushMsgHolder holder = null;
		if (convertView == null) {
			
			holder = new PushMsgHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_pushmsg, null);
			
			holder.contentView = (TextView) convertView.findViewById(R.id.content_itempushmsg);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_itempushmsg);
			
			convertView.setTag(holder);
			
		}else {
			
			holder = (PushMsgHolder) convertView.getTag();
		}
		
		// Only the text is rebound, so the icon keeps the image set in the layout.
		holder.contentView.setText(message.content);
		
		return convertView;
	}

}
