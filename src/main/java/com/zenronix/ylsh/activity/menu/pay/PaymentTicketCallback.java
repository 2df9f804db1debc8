/*
 * Handles the payment-ticket list response on PaymentTicketActivity. Success refreshes the
 * activity's tickets list and its display, then saves the list. A 401 shows a re-login toast and
 * goes to login. Every other outcome, whether a transport error, a null result or an unexpected
 * status, falls back to loadFromDb.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付凭证列表请求回调，失败时改用本地数据
 */
class PaymentTicketCallback implements ResultCallback<JsonResults<List<OrderMessMobileVo>>>{

	final PaymentTicketActivity paymentTicketActivity;
	
	PaymentTicketCallback(final PaymentTicketActivity paymentTicketActivity){
		this.paymentTicketActivity = paymentTicketActivity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<OrderMessMobileVo>>> callingTask,
			JsonResults<List<OrderMessMobileVo>> result, Exception error) {
		MyProgressDialog.dismiss();
		/*
		 * 没有手机信号的时候 原因在于 跟服务器没有连接上
		 */
		if (error != null) {
			paymentTicketActivity.loadFromDb();
			
		} else if (result == null) {
			paymentTicketActivity.loadFromDb();
			/*
			 *  请求不成功 可能token 过期
			 */
		} else if (result.getStatus() == 401) {
			Toast.makeText(paymentTicketActivity, "请重新登录", Toast.LENGTH_SHORT).show();
			DensityUtil.toLogin(paymentTicketActivity, 9,
					"RESULT_OK_KEY");
		} else if (result.getStatus() == 200) {
			ArrayList<OrderMessMobileVo> list = (ArrayList<OrderMessMobileVo>) result
					.getRows();
			// Clearing before addAll replaces the previous tickets rather than appending, so a
			// repeated request yields no duplicates; saveToDb runs only after tickets holds the
			// new rows.
			paymentTicketActivity.tickets.clear();
			paymentTicketActivity.tickets.addAll(list);
			paymentTicketActivity.updateList();
			paymentTicketActivity.saveToDb();

		} else {
			paymentTicketActivity.loadFromDb();
		}
		
	}
	
	
}
