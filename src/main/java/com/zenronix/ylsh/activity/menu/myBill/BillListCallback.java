/*
 * Applies one page of the bill list to MyBillActivity. Failed replies roll back activity.page,
 * show a toast and end the pull-to-refresh animation, except a 401, which sends the user to log
 * in. On success, page 1 replaces the whole list and calls initData, while later pages append
 * their rows. The bills list therefore grows page by page.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class BillListCallback implements
		ResultCallback<JsonResults<List<SysOrderVo>>> {
	final MyBillActivity activity;

	BillListCallback(MyBillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<SysOrderVo>>> task,
			JsonResults<List<SysOrderVo>> value, Exception exception) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((exception != null || value == null || value.getStatus() != 200) && activity.page > 1) {
			activity.page--;
		}
		MyProgressDialog.dismiss();
		if (exception != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			exception.printStackTrace();
			activity.refreshListView.onRefreshComplete();
		} else {
			if (value == null) {
				Toast.makeText(activity, "网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
				activity.refreshListView.onRefreshComplete();
			} else if (value.getStatus() != 200) {
				// A 401 shows a re-login prompt and hands off to DensityUtil.toLogin with the
				// arguments as given, instead of showing the server message.
				if (value.getStatus() == 401) {
                    Toast.makeText(activity,"请重新登录", Toast.LENGTH_SHORT).show();
                    DensityUtil.toLogin(activity,8,"RESULT_OK_KEY");
                } else {
					Toast.makeText(activity, value.getMessage(),
							Toast.LENGTH_SHORT).show();
					activity.refreshListView.onRefreshComplete();
				}
			} else {
				if (activity.page == 1) {
					activity.bills.clear();
					activity.bills.addAll(value.getRows());
					activity.updateEmptyView();
					activity.initData();
				} else {
					// An empty later page still reaches addAll and updateEmptyView. It only
					// switches the toast from the update-done text to the no-more-bills text.
					if (value.getRows().size() == 0) {
						Toast.makeText(activity.appContext, "没有更多的账单了",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity.appContext, "数据更新完成",
								Toast.LENGTH_SHORT).show();
					}
					activity.bills.addAll(value.getRows());
					activity.updateEmptyView();
				}

				// Ending the refresh here, after the list has changed, covers both the replace
				// path and the append path.
				activity.refreshListView.onRefreshComplete();
			}
		}
	}
}
