/*
 * Handles the reply to the activity-tag request for the home screen. On success it fills the brand
 * grid with one cell per tag, each cell a third of the display width, and wires taps to open that
 * tag's goods. Exceptions, null results and non-200 statuses become toasts instead.
 */
package com.zenronix.ylsh.activity.menu;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.adapter.ActTagGridAdapter;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.ActTagBean;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class ActTagCallback implements
		ResultCallback<JsonResults<List<ActTagBean>>> {

	final UnionPayHomeActivity activity;
	ActTagCallback(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<ActTagBean>>> task,
			JsonResults<List<ActTagBean>> results, Exception exception) {
		if (exception != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			exception.printStackTrace();
		} else if (results == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Only status 200 counts as success. For example, a tag list with zero entries hides
			// the category layout but still installs an empty adapter and click listener.
			if (results.getStatus() == 200) {
				List<ActTagBean> tags = results.getRows();
				if (tags.size() == 0)
					activity.categoryLayout.setVisibility(View.GONE);
				activity.brandList
						.setAdapter(new ActTagGridAdapter(
								activity, tags, activity.getWindowManager()
										.getDefaultDisplay().getWidth() / 3));

				activity.brandList
						.setOnItemClickListener(new ActTagItemClickListener(this,tags));

			} else {
				activity.showLongToast(results.getMessage());
			}
		}
	}

}
