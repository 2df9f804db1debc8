/*
 * Handles the order-detail response for OrderingRecordActivity. A thrown error, a null result or a
 * non-200 status dismisses the progress dialog and shows a toast. Status 200 stores the order's
 * goods on the activity, sums their counts and prices into the activity's fields, and then calls
 * initViews, which reads those values.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.math.BigDecimal;

class OrderItemsCallback implements ResultCallback<JsonResults<SysOrderVo>> {
	final OrderingRecordActivity activity;
	OrderItemsCallback(OrderingRecordActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onResult(RequestTask<JsonResults<SysOrderVo>> task,
			JsonResults<SysOrderVo> result, Exception error) {
		if (error != null) {
			MyProgressDialog.dismiss();
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			error.printStackTrace();
		} else if (result == null) {
			MyProgressDialog.dismiss();
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
		} else {
			if (result.getStatus() == 200) {
				MyProgressDialog.dismiss();
				activity.goods=result.getResult().getMenuGdsRefVos();
				// 计算商品总数和总价
				for (int i = 0; i < activity.goods.size(); i++) {
					activity.goodsCount += activity.goods.get(i).getGoodNum();
					// Each row adds nowPrice times goodNum using BigDecimals built from decimal
					// strings, so 0.1 × 3 comes out as exactly 0.3 rather than the double product
					// 0.30000000000000004. The running sum is turned back into a double on every
					// pass.
					activity.totalPrice = new BigDecimal(String.valueOf(activity.totalPrice))
							.add(new BigDecimal(String.valueOf(activity.goods.get(i).getNowPrice()))
									.multiply(BigDecimal.valueOf(activity.goods.get(i).getGoodNum())))
							.doubleValue();
				}
				activity.initViews();
			} else {
				MyProgressDialog.dismiss();
				Toast.makeText(activity, result.getMessage(),
						Toast.LENGTH_SHORT).show();
			}

		}
	}

}
