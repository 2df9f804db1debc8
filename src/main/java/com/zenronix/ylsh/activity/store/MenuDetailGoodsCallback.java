/*
 * Merges one page of goods from the server into the menu detail list. activity.page holds the page
 * that was requested: page 1 replaces the list, later pages append to it, and an empty later page
 * marks the end of the data. A failure rolls the page back, and an exception also resets the
 * screen to page 1 with an empty list and the network check view. Every path stops the
 * pull-to-refresh animation and closes the progress dialog.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

	class MenuDetailGoodsCallback implements ResultCallback<JsonResults<List<SysGoodVo>>> {
		final MenuDetailActivity activity;

		MenuDetailGoodsCallback(MenuDetailActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onResult(RequestTask<JsonResults<List<SysGoodVo>>> requestTask,
				JsonResults<List<SysGoodVo>> result, Exception error) {
			// A page that fails is given back, so the next pull-up asks for it again.
			if ((error != null || result == null || result.getStatus() != 200) && activity.page > 1) {
				activity.page--;
			}
			// An exception resets page to 1 after the rollback above, so the next load starts from
			// the beginning.
			if (error != null) {
				Toast.makeText(activity,
						"网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
				activity.listView.onRefreshComplete();
				MyProgressDialog.dismiss();
				activity.loadingView.setVisibility(View.GONE);
				activity.netCheckView.show();
				activity.goods.clear();
				activity.page = 1;
				activity.refreshAdapter();
				error.printStackTrace();
			} else if (result == null) {
				Toast.makeText(activity,
						"网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
				activity.listView.onRefreshComplete();
				MyProgressDialog.dismiss();
				if (activity.goods.size() == 0) {
					activity.loadingView.setVisibility(View.VISIBLE);
				} else {
					activity.loadingView.setVisibility(View.GONE);
				}
				activity.bindAdapter();
			} else {
				if (result.getStatus() == 200) {
					List<SysGoodVo> goodsMobileVos = result.getRows();

					// On page 1, an empty reply leaves the old goods in place; only a non-empty
					// reply clears them and shows orderButton.
					if (activity.page == 1) {
						if (goodsMobileVos.size() != 0) {
							activity.goods.clear();
							activity.bindAdapter();
							activity.orderButton.setVisibility(View.VISIBLE);
						}
					} else {
						// An empty later page shows the end-of-data toast.
						if (goodsMobileVos.size() == 0) {
							activity.loadingView.setVisibility(View.VISIBLE);
							Toast.makeText(activity,
									"已经是最后一条数据",
									Toast.LENGTH_SHORT).show();
						} else
							activity.loadingView.setVisibility(View.GONE);
						activity.refreshAdapter();
					}
					// Rows are appended after the page check, so page 1 is cleared before the new
					// rows are added; the list is then told of them.
					activity.goods.addAll(goodsMobileVos);
					activity.refreshAdapter();
				} else {
					Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}
				// This check runs last and decides loadingView on every non-exception path. For
				// example, an empty page 3 after 20 goods ends with the view hidden, even though
				// it was set to VISIBLE above.
				if (activity.goods.size() == 0) {
					activity.loadingView.setVisibility(View.VISIBLE);
				} else {
					activity.loadingView.setVisibility(View.GONE);
				}
				MyProgressDialog.dismiss();
				activity.listView.onRefreshComplete();
			}
		}
	}
