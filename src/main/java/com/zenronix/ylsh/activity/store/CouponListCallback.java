/*
 * Handles the reply to a paged coupon request for CouponActivity. On failure it rolls back the
 * page counter, then ends the pull-to-refresh and the progress dialog. After that it either shows
 * the network-check view, keeps the current list, or merges the returned coupons into
 * activity.coupons. Each merchant row carries its own coupon list, and these are flattened into
 * one list with the merchant's mid copied onto every coupon. The activity's page field must
 * already name the requested page: page 1 replaces coupons and merchants, and any later page
 * appends to them.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

class CouponListCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final CouponActivity activity;
    CouponListCallback(final CouponActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> requestTask,
                         JsonResults<List<MerchantMobileVo>> result, Exception e) {
		// A page that fails is given back, so the next pull-up asks for it again.
		if ((e != null || result == null || result.getStatus() != 200) && activity.page > 1) {
			activity.page--;
		}
		// Refresh and dialog are closed before branching, so they end on every path below.
		activity.listView.onRefreshComplete();
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			activity.emptyView.setVisibility(View.GONE);
			activity.netCheckView.show();
			// On an exception the coupons are emptied and the adapter rebuilt, so only the
			// network-check view shows instead of stale entries.
			activity.coupons.clear();
			activity.initAdapter();
		} else if (result == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			// A null result keeps any coupons already loaded; the empty view appears only when
			// nothing has been loaded yet.
			if(activity.coupons.size()==0){
				activity.emptyView.setVisibility(View.VISIBLE);
			}else{
				activity.emptyView.setVisibility(View.GONE);
				activity.initAdapter();
			}
		} else {
			if (result.getStatus() == 200) {
				List<SysCouponVo> couponVos = new ArrayList<SysCouponVo>();
				List<MerchantMobileVo> mms = new ArrayList<MerchantMobileVo>();
				mms = result.getRows();
				// Example: two merchants with 2 and 3 coupons give five entries in couponVos, each
				// set to its own merchant's mid.
				for (MerchantMobileVo mm : mms) {
					for (SysCouponVo coupon : mm.getCouponVos()) {
						coupon.setMid(mm.getMid());
						couponVos.add(coupon);
					}
				}
				// Page 1 rebuilds the adapter with initAdapter, while later pages only call
				// refreshAdapter on the grown list.
				if (activity.page == 1) {
					activity.coupons.clear();
					activity.coupons.addAll(couponVos);
					activity.initAdapter();
					activity.merchants.clear();
					activity.merchants.addAll(mms);
				} else {
					activity.merchants.addAll(mms);
					// An empty later page means the end of the data; the rows, if any, are still
					// appended below.
					if (couponVos.size() == 0) {
						Toast.makeText(activity.appContext, "已经是最后一条数据", Toast.LENGTH_SHORT).show();
					}
					activity.coupons.addAll(couponVos);
					activity.refreshAdapter();
				}
				if (activity.coupons.size() == 0) {
					activity.emptyView.setVisibility(View.VISIBLE);
				} else {
					activity.emptyView.setVisibility(View.GONE);
				}
			} else {
				Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
