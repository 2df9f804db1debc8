/*
 * Receives the followed-merchants list for FollowedMerchantFragment, stores it in the fragment's
 * merchants field and rebuilds the list through refreshAdapter. Every path except the 401 redirect
 * ends the pull-to-refresh spinner with onRefreshComplete, so a pull-down reload always releases
 * the spinner unless the user is sent to login.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.adapter.MerchantListAdapter;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

class FollowListCallback implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final FollowedMerchantFragment outer;

	FollowListCallback(FollowedMerchantFragment followedMerchantFragment) {
		outer = followedMerchantFragment;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> request,
			JsonResults<List<MerchantMobileVo>> result, Exception e) {
		if (e != null) {
			Toast.makeText(outer.getActivity(), "网络连接失败!",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			outer.listView.onRefreshComplete();
		} else if (result == null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			outer.listView.onRefreshComplete();
		} else if (result.getStatus() != 200) {
			// A 401 shows a re-login toast and hands off to DensityUtil.toLogin with the values 12
			// and "RESULT_OK_KEY". It returns before onRefreshComplete.
			if (result.getStatus() == 401) {
				Toast.makeText(outer.getActivity(), "请重新登录",
						Toast.LENGTH_SHORT).show();
				DensityUtil
						.toLogin(outer.getActivity(),
								12,
								"RESULT_OK_KEY");
				return;
			}
			Toast.makeText(outer.getActivity(), result.getMessage(),
					Toast.LENGTH_SHORT).show();
			outer.listView.onRefreshComplete();
		} else {
			// The data is read from getMerchants_followed, not getRows. The casts below assume the
			// parsed list is an ArrayList.
			List<MerchantMobileVo> followedMerchants = result
					.getMerchants_followed();

			if (followedMerchants.size() > 0) {
				outer.merchants = (ArrayList<MerchantMobileVo>) result
						.getMerchants_followed();
				outer.refreshAdapter();
			} else {
				outer.merchants = (ArrayList<MerchantMobileVo>) result
						.getMerchants_followed();
				outer.adapter = new MerchantListAdapter(outer
						.getActivity(), outer.merchants);
				outer.listView.setAdapter(outer.adapter);
				outer.refreshAdapter();
				Toast.makeText(outer.getActivity(), result.getMessage(),
						Toast.LENGTH_SHORT).show();

			}
			outer.listView.onRefreshComplete();
		}
	}
}
