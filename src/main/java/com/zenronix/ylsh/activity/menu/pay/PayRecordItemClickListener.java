/*
 * Opens the payment detail screen for a tapped consumption record, passing the record as a
 * Serializable extra and waiting for a result with request code 1.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.Serializable;

/**
 * 点击消费记录
 */
class PayRecordItemClickListener implements OnItemClickListener{
	
	final PayRecodeActivity payRecodeActivity;
	
	PayRecordItemClickListener(final PayRecodeActivity payRecodeActivity){
		this.payRecodeActivity = payRecodeActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// pageCount keeps the tapped position; the position indexes payList directly, with no
		// header offset.
		payRecodeActivity.pageCount = position;
		Bundle bundle = new Bundle();
		bundle.putSerializable("PhonePayDetail",
				(Serializable) payRecodeActivity.payList.get(position));// 添加要传送的数据
		Intent intent = new Intent(payRecodeActivity, PhonePayActivity.class);
		intent.putExtras(bundle);
		payRecodeActivity.startActivityForResult(intent, 1);
	}

}
