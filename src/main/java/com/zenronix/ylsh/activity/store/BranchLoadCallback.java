/*
 * Handles the reply to StoreBranchActivity's branch request. A network exception, a null result or
 * a non-200 status shows a toast and the empty view. A 200 reply stores the rows as the activity's
 * branches, then shows the empty view when there are none or binds them to the list through
 * MerchantListAdapter.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.adapter.MerchantListAdapter;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.ArrayList;
import java.util.List;

class BranchLoadCallback implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final StoreBranchActivity activity;

	BranchLoadCallback(StoreBranchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> task,
			JsonResults<List<MerchantMobileVo>> results, Exception e) {
		if (e != null) {
			// Toasts here use the activity's application context.
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			activity.emptyView.setVisibility(View.VISIBLE);
		} else if (results == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			activity.emptyView.setVisibility(View.VISIBLE);

		} else {
			
			if (results.getStatus() != 200) {
				Toast.makeText(activity.appContext,
						results.getMessage(), Toast.LENGTH_SHORT).show();
				activity.emptyView.setVisibility(View.VISIBLE);

			} else {
				// The cast requires getRows to return an ArrayList.
				activity.branches = (ArrayList<MerchantMobileVo>) results
						.getRows();
				if (activity.branches.size() == 0) {
					activity.emptyView.setVisibility(View.VISIBLE);

				} else {
					// The adapter is set only when rows exist, so an empty result leaves the
					// list's previous adapter in place.
					activity.branchList.setAdapter(new MerchantListAdapter(activity,
							activity.branches));
				}
			}
		}
	}
}
