/*
 * Finishes an unfollow request for FollowedMerchantFragment by removing the row from that
 * fragment's adapter once the server reports status 200. Failures only show a toast and leave the
 * list as it was.
 */
package com.zenronix.ylsh.activity.center;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

class CancelFollowCallback implements ResultCallback<JsonResults<?>> {
	final FollowedMerchantFragment outer;

	/**
	 * 取消关注的商户在列表中的位置，请求成功后从列表中删除
	 */
	private final int position;

	CancelFollowCallback(FollowedMerchantFragment followedMerchantFragment,
			int position) {
		outer = followedMerchantFragment;
		this.position = position;
	}

	@Override
	public void onResult(RequestTask<JsonResults<?>> request,
			JsonResults<?> result, Exception e) {
		if (e != null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} else if (result == null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		} else if (result.getStatus() != 200) {
			Toast.makeText(outer.getActivity(), result.getMessage(),
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			outer.adapter.removeItem(position);
			// Once the last row is removed, the count drops below 1 and the fragment's empty view
			// is shown.
			if (outer.adapter.getCount() < 1) {
				outer.emptyView.setVisibility(View.VISIBLE);
			}
			Toast.makeText(outer.getActivity(), result.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
