/*
 * Opens YlDetailActivity for a tapped promotion row, either with the item's external link or with
 * the whole item so that its own content is rendered.
 */
package com.zenronix.ylsh.activity.ylactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.bean.entity.YlActivityVo;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {

	final YlActivity activity;
	
	ActivityItemClickListener(YlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one above the data index: position 1 maps to activities[0].
		YlActivityVo activityVo = activity.activities.get(position - 1);
		// A non-null, non-empty link sends the flag, title and link under the out_ulr and out_url
		// keys that YlDetailActivity reads in onCreate.
		if (activityVo.getOutLink()!=null && !"".equals(activityVo.getOutLink())) {//外部链接
			Intent intent = new Intent(activity,YlDetailActivity.class);
			intent.putExtra("out_ulr_flag", true);
			intent.putExtra("out_ulr_name", activityVo.getTitle());
			intent.putExtra("out_url", activityVo.getOutLink());
			activity.startActivity(intent);
		} else {//内部链接
			// Without a link, the serialized YlActivityVo is passed so the detail page renders its
			// HTML content.
			Intent intent = new Intent(activity, YlDetailActivity.class);	
			Bundle bundle = new Bundle();
			bundle.putSerializable("YlActivityVo", activityVo);	
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}	
	}
	
}
