/*
 * Closes the payment ticket screen when the attached view is clicked, by calling finish on the
 * activity passed to the constructor.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.view.View;

/**
 * 关闭支付凭证页面
 */
class PaymentTicketCloseListener implements View.OnClickListener{
	
	final PaymentTicketActivity paymentTicketActivity;
	
	PaymentTicketCloseListener(final PaymentTicketActivity paymentTicketActivity){
		this.paymentTicketActivity = paymentTicketActivity;
	}

	@Override
	public void onClick(View view) {
		paymentTicketActivity.finish();
	}
}
