/*
 * Builds MenuActivity's advert banner from an advert request. It creates one ImageView per advert,
 * loaded through Picasso from the upload path, and one dot indicator view per image. The images go
 * into dotViews, the dots go into dotLayout and pageViews, and the memo of the current page goes
 * into cityView. Last, the pager gets an AdvertPagerAdapter over that state. Any failure only
 * toasts and leaves the banner as it was.
 */
package com.zenronix.ylsh.activity.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysAdvertVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.ArrayList;
import java.util.List;

class AdvertCallback implements
		ResultCallback<JsonResults<List<SysAdvertVo>>> {
	
	final MenuActivity activity;
	
	AdvertCallback(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysAdvertVo>>> task,
			JsonResults<List<SysAdvertVo>> data, Exception ex) {
		if (ex != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		} else if (data == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		} else if (data.getStatus() != 200) {
			Toast.makeText(activity, data.getMessage(),
					Toast.LENGTH_SHORT).show();
		} else {
			// The cast requires the JSON layer to return an ArrayList for the rows.
			activity.adverts = (ArrayList<SysAdvertVo>) data.getRows();
			for (int i = 0; i < activity.adverts.size(); i++) {
				ImageView image = new ImageView(activity);
				com.squareup.picasso.Picasso.with(activity)
						.load("http://203.0.113.30/upl/uploads"
								+ activity.adverts.get(i).getAdvPath())
						.placeholder(R.drawable.advert_listlive)
						.error(R.drawable.advert_listlive).into(image);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The tag records the image's position as a string, for example "2" for the third
				// advert.
				image.setTag(i + "");
				image.setOnClickListener(new AdvertClickListener(this, image));
				activity.dotViews.add(image);
			}
			activity.pageViews = new ArrayList<View>();
			// Exactly one dot view is made per image. Only index 0 starts with the selected-dot
			// background.
			for (int i = 0; i < activity.dotViews.size(); i++) {
				View view = LayoutInflater.from(activity.appContext)
						.inflate(R.layout.dot_layout, null);
				View dot = view.findViewById(R.id.dot_imageview);
				if (i == 0) {
					dot.setBackgroundResource(R.drawable.group_selected_dot);
				}
				activity.dotLayout.addView(view);
				activity.pageViews.add(view);
			}
			// currentPage must index adverts. An empty advert list leaves the text unset.
			if (!activity.adverts.isEmpty()) {
				activity.cityView.setText(activity.adverts.get(activity.currentPage)
						.getAdvMemo());
			}
			activity.adPager.setAdapter(new AdvertPagerAdapter(activity));
		}
	}

}
