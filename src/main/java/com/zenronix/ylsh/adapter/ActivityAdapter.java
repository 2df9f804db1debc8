/*
 * Binds a list of merchant activities to list rows, each showing a title, a remote image and a
 * remaining-time badge. getView reuses a recycled row through the ActivityHolder kept in the row's
 * tag, so every holder field is rewritten on each call. The countdown is computed once per bind,
 * from the activity's end time against the device clock. Images are fetched with Picasso from a
 * fixed upload base URL joined with the activity's image path.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysMerchantActivityVo;
import com.zenronix.ylsh.util.PicCacheManager;

import java.util.List;

/**
 * @Description：活动列表适配器
 */
public class ActivityAdapter extends BaseAdapter {

	private Context context;
	protected PicCacheManager appHelper;
	private List<SysMerchantActivityVo> activities;

	public ActivityAdapter(Context context,
			List<SysMerchantActivityVo> activities) {
		super();
		this.context = context;
		this.activities = activities;
		appHelper = PicCacheManager.getInstance();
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

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SysMerchantActivityVo activity = activities.get(position);
		ActivityHolder holder;
		if (convertView == null) {
			holder = new ActivityHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_activity_item, null);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.activity_title);
			holder.image = (ImageView) convertView
					.findViewById(R.id.activity_image);
			holder.remainingView = (TextView) convertView
					.findViewById(R.id.activity_remaining_time);

			convertView.setTag(holder);
		} else {
			holder = (ActivityHolder) convertView.getTag();
		}
		// Flag 1 shows the countdown badge with a clock icon; any other value clears the icon and
		// shows the sold-out text instead.
		if (activity.getOverFlag() == 1) {
			Drawable drawable=context.getResources().getDrawable(R.drawable.btn_activity_clock_selector);
			// setCompoundDrawables draws nothing without bounds, so the clock icon is sized to its
			// minimum width and height first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.remainingView.setCompoundDrawables(drawable, null, null, null);
			holder.remainingView.setBackgroundResource(R.drawable.bg_activity_remaining_time);
			
			// Whole days are checked first. With 90,000,000 ms left, 90,000,000 / 86,400,000 = 1
			// gives one day. With 7,200,000 ms left, days come out as 0 and hours as 2.
			Long remaining = activity.getEndTime().getTime()
					- System.currentTimeMillis();
			if((remaining / (1000 * 60 * 60 * 24))>0){
				String day = (remaining / (1000 * 60 * 60 * 24)) + "";
				holder.remainingView.setText("剩余" + day + "天");
			}else{
				String hours = (remaining / (1000 * 60 * 60)) + "";
				if((remaining / (1000 * 60 * 60))>0){
					holder.remainingView.setText("剩余" + hours + "小时");
				}else{
					// Less than one full hour, including an end time already past, still reads as
					// one hour.
					holder.remainingView.setText("剩余" + 1+ "小时");
					
				}
			}
			
		}else{
			holder.remainingView.setCompoundDrawables(null, null, null, null);
			holder.remainingView.setText("已抢完");
		}
		
		holder.titleView.setText(activity.getName());
		// Picasso shows the default image while loading and when the load fails. The path is
		// appended directly to the base URL, so it has to carry its own leading separator.
		Picasso
				.with(context)
				.load("http://203.0.113.5/upl/uploads"
						+ activity.getImagePath()).placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(holder.image);
		
		return convertView;
	}
}
