/*
 * Handles the response to a coupon detail request. It dismisses the progress dialog, then opens
 * CouponDetailActivity with the coupon and the merchant id, or shows a network toast.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class CouponDetailCallback implements ResultCallback<JsonResults<SysCouponVo>> {

	final GridCouponActivity activity;

	/**
	 * Merchant id forwarded to the detail screen as the "mid" extra.
	 */
	private final String mid;

	CouponDetailCallback(GridCouponActivity activity, String mid) {
		this.activity = activity;
		this.mid = mid;
	}

	@Override
	public void onResult(RequestTask<JsonResults<SysCouponVo>> task, JsonResults<SysCouponVo> result, Exception ex) {
		// 关闭滚动框
		MyProgressDialog.dismiss();
		// 如果遇到异常的处理则中断加载
		if (ex != null) {
			Toast.makeText(activity, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		} else {
			if (result == null) {
				Toast.makeText(activity, "网络异常,请检查网络设置",
						Toast.LENGTH_SHORT).show();
			} else {
				// 正常加载情况
				if (result.getStatus() == 200) {
					SysCouponVo couponVo = result.getResult();
					if (couponVo != null) {
						Intent intent = new Intent(activity,
								CouponDetailActivity.class);
						Bundle bundle = new Bundle();
						// The coupon travels as a Serializable under "SysCouponVo", and the
						// merchant id goes on the Intent itself rather than the bundle.
						bundle.putSerializable("SysCouponVo", couponVo);
						intent.putExtra("mid", mid);
						intent.putExtras(bundle);
						activity.startActivity(intent);
					} else {
						Toast.makeText(activity, "网络异常,请检查网络设置",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

}
