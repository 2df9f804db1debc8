/*
 * Applies the followed-goods reply to CollectionFragment. It first ends the pull-to-refresh
 * animation, then shows a toast for a thrown error, a null reply or a non-200 status, and a 401
 * status also starts the login flow. On success it stores the returned list and redraws through
 * showList. An empty list also gets a fresh adapter and the server's message.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.adapter.GoodsAdapter;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;

import java.util.List;

class GoodsListCallback implements
		ResultCallback<JsonResults<List<SysGoodVo>>> {

	final CollectionFragment outer;

	GoodsListCallback(CollectionFragment collectionFragment) {
		outer = collectionFragment;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysGoodVo>>> task,
			JsonResults<List<SysGoodVo>> result, Exception e) {
		// Runs before any branch, so the refresh spinner stops on error paths too.
		outer.listView.onRefreshComplete();
		if (e != null) {
			Toast.makeText(outer.getActivity(), "网络连接失败!", 0).show();
			e.printStackTrace();
			return;
		} else if (result == null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！", 0).show();
			return;
		} else if (result.getStatus() != org.apache.http.HttpStatus.SC_OK) {
			if (result.getStatus() == org.apache.http.HttpStatus.SC_UNAUTHORIZED) {
				Toast.makeText(outer.getActivity(), "请重新登录", 0).show();
				DensityUtil.toLogin(outer.getActivity(), 12, "RESULT_OK_KEY");
			} else {
				Toast.makeText(outer.getActivity(), result.getMessage(), 0)
						.show();
			}
			// After an error, goods stays null from loadFavorites, so item clicks and removals do
			// nothing until a later load succeeds.
			return;
		} else if (result.getGoods_followed().size() > 0) {
			outer.goods = result.getGoods_followed();
			outer.showList();
		} else {
			outer.goods = result.getGoods_followed();
			// A new adapter over the empty list clears the old rows. showList then shows the empty
			// view because the size is 0.
			outer.adapter = new GoodsAdapter(outer.getActivity(), outer.goods);
			outer.listView.setAdapter(outer.adapter);
			outer.showList();
			Toast.makeText(outer.getActivity(), result.getMessage(), 0).show();
		}
	}
}
