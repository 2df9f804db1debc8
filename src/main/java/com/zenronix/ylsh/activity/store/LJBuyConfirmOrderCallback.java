/*
 * Turns the server's order-confirmation reply into a move to ConfirmOrderActivity. After the
 * progress dialog closes, a failure shows a network toast. Status 401 shows a re-login toast and
 * hands off to DensityUtil.toLogin, and any other non-200 status shows the server message. On
 * success it writes the chosen quantity onto whichever item the buy screen holds and bundles it
 * with the address, coupons and order fields. It then starts the confirm screen and finishes the
 * buy screen.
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
	 * @ClassName: LJBuyConfirmOrderCallback
	 * @Description: 请求确定订单后台获取优惠券返回信息
	 */
	class LJBuyConfirmOrderCallback implements
			ResultCallback<JsonResults<List<OrderMessMobileVo>>> {
		final LJBuyActivity activity;

		LJBuyConfirmOrderCallback(LJBuyActivity activity) {
			super();
			this.activity = activity;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onResult(
				RequestTask<JsonResults<List<OrderMessMobileVo>>> arg0,
				JsonResults<List<OrderMessMobileVo>> result, Exception error) {
			// 关闭进度条
			MyProgressDialog.dismiss();
			if (error != null || result == null) {
				Toast.makeText(activity,
						"网络异常！请检查网络设置！",
						Toast.LENGTH_SHORT).show();
			} else if (result.getStatus() != 200) {
				if (result.getStatus() == 401) {
					(Toast.makeText(activity,
							"请重新登录", Toast.LENGTH_SHORT)).show();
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
				// goods wins when both are set; when neither is set, no item list is bundled at
				// all.
				if (activity.goods != null) {
					// countText must hold a plain integer here, or parseInt throws.
					activity.goods.setCount(Integer
							.parseInt(activity.countText.getText()
									.toString()));

					// The single item is wrapped in a one-element list under the goods key.
					List goodsLists = new ArrayList();
					goodsLists.add(activity.goods);

					bundle.putSerializable("goods",
							(Serializable) goodsLists);
				} else if (activity.gdsReference != null) {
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
				// The address is sent only when needCarryOut is 1; for any other value the confirm
				// screen gets no address.
				if (activity.needCarryOut == 1) {
					bundle.putSerializable("address",
							activity.address);
				}
				bundle.putSerializable("coupons", (Serializable) result
						.getCoupons());
				intent.putExtras(bundle);
				intent.putExtra("avail_point", result.getAvail_point());
				intent.putExtra("order_id", result.getOrder_id());
				intent.putExtra("need_carry_out", activity.needCarryOut);
				intent.putExtra("is_member", result.isIs_member());

				activity.startActivity(intent);
				// Finishing removes the buy screen, so Back from the confirm screen does not
				// return to it.
				activity.finish();
			}
		}
	}
