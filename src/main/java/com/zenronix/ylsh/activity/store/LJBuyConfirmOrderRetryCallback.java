/*
 * Processes an order-confirmation reply in the same way as LJBuyConfirmOrderCallback. It closes
 * the dialog and branches on failure, on 401 and on other non-200 statuses. On success it forwards
 * the item, quantity, optional address, coupons, available points, order id and member flag to
 * ConfirmOrderActivity, then closes the buy screen. Both callbacks build the same intent keys, so
 * any key change must be made in both.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

	/**
	 * 
	 * @ClassName: LJBuyConfirmOrderRetryCallback
	 * @Description: 请求确定订单后台获取优惠券返回信息
	 */
	class LJBuyConfirmOrderRetryCallback implements
			ResultCallback<JsonResults<List<OrderMessMobileVo>>> {
		final LJBuyActivity activity;

		LJBuyConfirmOrderRetryCallback(LJBuyActivity activity) {
			super();
			this.activity = activity;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onResult(
				RequestTask<JsonResults<List<OrderMessMobileVo>>> arg0,
				JsonResults<List<OrderMessMobileVo>> result, Exception error) {
			MyProgressDialog.dismiss();
			if (error != null || result == null) {
				Toast.makeText(activity,
						"网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
			} else if (result.getStatus() != 200) {
				if (result.getStatus() == 401) {
					(Toast.makeText(activity,
							"请重新登录", Toast.LENGTH_SHORT)).show();
					// The login hand-off receives this activity and the key string; this callback
					// does nothing more afterwards.
					DensityUtil.toLogin(activity, 4,
							"RESULT_OK_KEY");
				} else {
					(Toast.makeText(activity,
							result.getMessage(), Toast.LENGTH_SHORT))
							.show();
				}
			} else {
				Intent intent = new Intent(activity,
						ConfirmOrderActivity.class);
				Bundle bundle = new Bundle();
				// The quantity is read from countText when the reply arrives, so taps made while
				// the request was pending are included.
				if (activity.goods != null) {
					activity.goods.setCount(Integer
							.parseInt(activity.countText.getText()
									.toString()));

					List goodsLists = new ArrayList();
					goodsLists.add(activity.goods);
					bundle.putSerializable("goods",
							(Serializable) goodsLists);
				} else if (activity.gdsReference != null) {
					// This branch is used only when goods is null, and the item goes out under
					// ReferenceVos.
					activity.gdsReference
							.setCount(Integer
									.parseInt(activity.countText
											.getText().toString()));

					List gdsReferenceLists = new ArrayList();
					gdsReferenceLists
							.add(activity.gdsReference);

					bundle.putSerializable("ReferenceVos",
							(Serializable) gdsReferenceLists);
				}
				// The address is attached only when needCarryOut equals 1.
				if (activity.needCarryOut == 1) {
					bundle.putSerializable("address",
							activity.address);
				}
				bundle.putSerializable("coupons", (Serializable) result
						.getCoupons()); // 优惠券
				intent.putExtras(bundle);
				// 返回的可用爱分
				intent.putExtra("avail_point", result.getAvail_point());
				// avail_point, order_id and is_member are plain extras outside the Bundle; the
				// item lists, address and coupons travel inside the Bundle.
				intent.putExtra("order_id", result.getOrder_id());
				intent.putExtra("need_carry_out", activity.needCarryOut);
				intent.putExtra("is_member", result.isIs_member());
				// The confirm screen is started first and this screen is then finished, so the new
				// screen replaces this one.
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}
