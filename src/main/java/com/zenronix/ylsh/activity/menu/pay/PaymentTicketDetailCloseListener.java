/*
 * Closes the payment ticket detail screen when the attached view is clicked, by calling finish on
 * the stored activity.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.view.View;

/**
 * 关闭支付凭证详情页面
 */
class PaymentTicketDetailCloseListener implements View.OnClickListener{
	
	final PaymentTicketDetailActivity detailActivity;
	
	PaymentTicketDetailCloseListener(final PaymentTicketDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View view) {
		detailActivity.finish();
	}
}
