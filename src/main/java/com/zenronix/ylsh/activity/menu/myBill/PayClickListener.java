/*
 * Starts payment for the order shown in MyBillInfoActivity. After showing the progress dialog, it
 * picks a request by order type and hands it to CommandService.enqueueFirst. The attached callback
 * dismisses the dialog and launches payment.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.view.View;

import com.zenronix.ylsh.api.ConfirmOrderTask;
import com.zenronix.ylsh.api.RepeatPaymentVerifyRequest;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

class PayClickListener implements View.OnClickListener {
	final MyBillInfoActivity activity;

	PayClickListener(MyBillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyProgressDialog.show(activity, "正在付款...");

		// Types 1, 3 and 4 need only the order number and go through RepeatPaymentVerifyRequest to
		// OrderQueryCallback. Every other type is confirmed with ConfirmOrderTask and
		// PayCalcCallback.
		if (activity.order.getType() == 1 || activity.order.getType() == 3 || activity.order.getType() == 4) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("orderNo", activity.order.getOrderNo());

			RequestTask rq = new RepeatPaymentVerifyRequest(map);

			rq.addEntry("", new OrderQueryCallback(this));
			CommandService.enqueueFirst(rq);
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("orderNo", activity.order.getOrderNo());
			map.put("selected_coupon_id", "0");
			map.put("consume_point_count", "0");
			map.put("payment_amount", activity.order.getTotalMoney() + "");
			String useMember;
			// A null isMember counts the same as not being a member.
			if (activity.order.getIsMember() != null) {
				if (activity.order.getIsMember() == 1) {
					useMember = "true";
				} else {
					useMember = "false";
				}
			} else {
				useMember = "false";
			}

			map.put("useMember", useMember);
			map.put("need_carry_out",
					activity.order.getIsSend() == 1 ? "true" : "false");
			// The sign hashes, in this order, the order number, the coupon id and point count as
			// literal 0 and 0, and then the two flag strings. For example, order A1 with isMember
			// 1 and isSend 0 gives the input A100truefalse.
			map.put(
					"sign",
					Md5Util.md5WithSalt(activity.order.getOrderNo() + "0" + "0"
							+ useMember
							+ (activity.order.getIsSend() == 1 ? "true"
									: "false")));

			RequestTask rq = new ConfirmOrderTask(map);

			rq.addEntry("", new PayCalcCallback(this));
			CommandService.enqueueFirst(rq);
		}
	}
}
