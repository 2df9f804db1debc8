/*
 * Builds the home banner from the advert list. On status 200 it stores the adverts on the activity
 * and creates one stretched image view per advert. It then adds one indicator view per image view,
 * with the first marked, shows the current advert's memo and installs the pager adapter last,
 * after the shared lists are filled.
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

class AdvertCallback2 implements
		ResultCallback<JsonResults<List<SysAdvertVo>>> {

	final UnionPayHomeActivity activity;
	AdvertCallback2(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysAdvertVo>>> task,
			JsonResults<List<SysAdvertVo>> results, Exception exception) {
		if (exception != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			exception.printStackTrace();
		} else if (results == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置",
					Toast.LENGTH_SHORT).show();
		} else {
			if (results.getStatus() == 200) {
				// The cast requires getRows to have returned an ArrayList; the field replaces any
				// earlier advert list.
				activity.adverts = (ArrayList<SysAdvertVo>) results.getRows();
				for (int i = 0; i < activity.adverts.size(); i++) {
					ImageView imageView = new ImageView(activity.appContext);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					// advertViews is appended to, not cleared, so a second successful reply adds
					// views after the earlier ones and the indicator loop below counts all of
					// them.
					activity.advertViews.add(imageView);
				}
				activity.indicatorViews = new ArrayList<View>();
				for (int i = 0; i < activity.advertViews.size(); i++) {
					View view = LayoutInflater.from(
							activity.appContext)
							.inflate(R.layout.indicator, null);
					View iamge = view
							.findViewById(R.id.iamgeid);
					if (i == 0) {
						// Only the first indicator starts with this background; the others keep
						// the one from the indicator layout.
						iamge.setBackgroundResource(R.drawable.bj);
					}
					activity.indicatorLayout.addView(view);
					activity.indicatorViews.add(view);
				}

				// advertIndex must be valid for the new list; an empty advert list sets no memo.
				if (!activity.adverts.isEmpty()) {
					activity.advertMemo.setText(activity.adverts.get(activity.advertIndex).getAdvMemo());
				}

				activity.advertPager.setAdapter(new AdvertPagerAdapter2(activity));
			} else {
				Toast.makeText(activity.appContext,
						results.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

}
