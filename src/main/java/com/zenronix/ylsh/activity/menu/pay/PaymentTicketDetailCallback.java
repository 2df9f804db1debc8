/*
 * Fills the payment-ticket detail screen from the detail response, or shows a toast when the
 * request fails. Error and null results give the same network message, a 200 writes three fields,
 * and any other status shows the server's message.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.PayCertificateMobileVo;
import com.zenronix.ylsh.util.DateFormatUtil;

/**
 * 支付凭证详情请求回调
 */
class PaymentTicketDetailCallback implements ResultCallback<PayCertificateMobileVo>{
	
	final PaymentTicketDetailActivity detailActivity;
	
	PaymentTicketDetailCallback(final PaymentTicketDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}

	@Override
	public void onResult(RequestTask<PayCertificateMobileVo> callingTask,
			PayCertificateMobileVo result, Exception error) {
		/*
		 * 没有手机信号的时候 原因在于 跟服务器没有连接上
		 */
		if (error != null) {
			Toast.makeText(detailActivity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			// 访问不到服务器
			error.printStackTrace();
		} else if (result == null) {
			Toast.makeText(detailActivity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
		} else if (result.getStatus() == 200) {
			  // amountText receives the formatted invalid date, passed as milliseconds from
			  // getTime, and timeText receives the ticket code.
			  detailActivity.amountText.setText(DateFormatUtil.formatDate(result.getInvalid_date().getTime())); 
			  detailActivity.timeText.setText(result.getTicket_code()); 
			  // statusText reads 待验证 while the ticket is not consumed and 已验证 once it is.
			  if (!result.isConsumed()) {
				  detailActivity.statusText.setText("待验证"); 
			  } else {
				  detailActivity.statusText.setText("已验证"); 
			  }
		} else {
			Toast.makeText(detailActivity.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
		
	}
}
